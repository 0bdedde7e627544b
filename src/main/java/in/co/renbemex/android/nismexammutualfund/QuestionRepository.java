/*
 * Holds the one shared QuestionTable reader of mf_table3, built from the first context given to
 * getInstance; callers must call the inherited open() before readNextRow, which returns the next
 * row or the end marker.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;

import java.util.List;

/** Single shared reader for mf_table3. */
public class QuestionRepository extends QuestionTable {
    private static QuestionRepository instance;

    private QuestionRepository(Context context){
        super(context, "mf_table3");
    }

    public static QuestionRepository getInstance(Context context){
        if (instance == null){
            instance = new QuestionRepository(context);
        }
        return instance;
    }

    public List<String> readNextRow(){
        return readRow();
    }
}
