package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared reader for mf_table3. position counts the rows already returned and lives on the
 * one instance, so it carries over between callers.
 */
public class QuestionRepository {
    private SQLiteDatabase database;
    private SQLiteOpenHelper helper;
    int position = 0;
    private static QuestionRepository instance;

    private QuestionRepository(Context context){
        helper = new MfTestsDbHelper(context);
    }

    public static QuestionRepository getInstance(Context context){
        if (instance == null){
            instance = new QuestionRepository(context);
        }
        return instance;
    }

    public void open(){
        database = helper.getWritableDatabase();
    }

    public void close(){
        if (database != null){
            database.close();
        }
    }

    /**
     * Rows 0 to 99 come back as seven strings (id, question, four choices, answer); after them
     * only "R", which callers take as the end of the set.
     */
    public List<String> readNextRow(){
        List<String> questionItem = new ArrayList<String>();
        Cursor cursor = database.rawQuery("SELECT * FROM mf_table3", null);
        if (position < 100){
            cursor.moveToPosition(position);
            questionItem.add(String.valueOf(cursor.getInt(0)));
            for (int i = 1; i < 7; i++){
                questionItem.add(cursor.getString(i));
            }
            position++;
        } else {
            questionItem.add("R");
        }
        cursor.close();
        return questionItem;
    }
}
