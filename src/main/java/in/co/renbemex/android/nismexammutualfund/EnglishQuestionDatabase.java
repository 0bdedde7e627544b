/*
 * Holds the one shared QuestionTable reader of mf_table4, built from the first context given to
 * getInstance; callers must call the inherited open() before getQuestion, which returns the next
 * row or the end marker.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;

import java.util.List;

/** Single shared reader for mf_table4. */
public class EnglishQuestionDatabase extends QuestionTable {
    private static EnglishQuestionDatabase instance;

    private EnglishQuestionDatabase(Context context){
        super(context, "mf_table4");
    }

    public static EnglishQuestionDatabase getInstance(Context context){
        if (instance == null){
            instance = new EnglishQuestionDatabase(context);
        }
        return instance;
    }

    public List<String> getQuestion(){
        return readRow();
    }
}
