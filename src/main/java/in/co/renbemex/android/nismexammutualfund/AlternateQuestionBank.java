/*
 * Holds the one shared QuestionTable reader of mf_table6 in a static field, built from the context
 * of the first getInstance call; openDatabase must run before readNextRecord, which returns the
 * next row or the end marker.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;

import java.util.List;

/** Single shared reader for mf_table6. */
public class AlternateQuestionBank extends QuestionTable {
    private static AlternateQuestionBank instance;

    private AlternateQuestionBank(Context context){
        super(context, "mf_table6");
    }

    public static AlternateQuestionBank getInstance(Context context){
        if (instance == null){
            instance = new AlternateQuestionBank(context);
        }
        return instance;
    }

    public void openDatabase(){
        open();
    }

    public List<String> readNextRecord(){
        return readRow();
    }
}
