/*
 * Holds the one shared QuestionTable reader of mf_table2, built from the context of the first
 * getInstance call; load must run before getQuestionFields, which returns the next row or the end
 * marker.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;

import java.util.List;

/** Single shared reader for mf_table2. */
public class QuestionBank extends QuestionTable {
    private static QuestionBank instance;

    private QuestionBank(Context context){
        super(context, "mf_table2");
    }

    public static QuestionBank getInstance(Context context){
        if (instance == null){
            instance = new QuestionBank(context);
        }
        return instance;
    }

    public void load(){
        open();
    }

    public List<String> getQuestionFields(){
        return readRow();
    }
}
