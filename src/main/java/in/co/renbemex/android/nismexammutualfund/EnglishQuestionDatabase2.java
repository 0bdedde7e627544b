/*
 * Holds the one shared QuestionTable reader of mf_table5, built from the first context given to
 * getInstance; callers must call the inherited open() before getQuestion, which returns the next
 * row or the end marker.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;

import java.util.List;

/** Single shared reader for mf_table5. */
public class EnglishQuestionDatabase2 extends QuestionTable {
    private static EnglishQuestionDatabase2 instance;

    private EnglishQuestionDatabase2(Context context){
        super(context, "mf_table5");
    }

    public static EnglishQuestionDatabase2 getInstance(Context context){
        if (instance == null){
            instance = new EnglishQuestionDatabase2(context);
        }
        return instance;
    }

    public List<String> getQuestion(){
        return readRow();
    }
}
