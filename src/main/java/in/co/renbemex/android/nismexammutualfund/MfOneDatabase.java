package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared reader for mf_table1. position counts the rows already returned and lives on the
 * one instance, so it carries over between callers, and nothing in this class resets it.
 */
public class MfOneDatabase {
    private SQLiteDatabase database;
    private SQLiteOpenHelper helper;
    int position = 0;
    private static MfOneDatabase instance;

    private MfOneDatabase(Context context){
        helper = new MfTestsDbHelper(context);
    }

    /**
     * The first caller's context is the one kept for the helper, and later contexts are ignored.
     */
    public static MfOneDatabase getInstance(Context context){
        if (instance == null){
            instance = new MfOneDatabase(context);
        }
        return instance;
    }

    /**
     * Must run before getQuestionItems, which uses database without a null check.
     */
    public void open(){
        database = helper.getWritableDatabase();
    }

    public void close(){
        if (database != null){
            database.close();
        }
    }

    public List<String> getQuestionItems(){
        //this list holds the strings for the particular question
        List<String> questionStringList = new ArrayList<String>();
        //a set holds 100 questions, read one row per call
        Cursor cursor = database.rawQuery("SELECT * FROM mf_table1",null);
        // Calls 1 to 100 read rows 0 to 99, so the table needs at least 100 rows or the column
        // reads throw. position then stops at 100, and call 101 and every later call return only
        // "R".
        if(position==0 || position<100){
            cursor.moveToPosition(position);
            //add sequence Number of question
            questionStringList.add(String.valueOf(cursor.getInt(0)));
            //add question text string
            questionStringList.add(cursor.getString(1));
            //add choice1 string
            questionStringList.add(cursor.getString(2));
            //add choice2 string
            questionStringList.add(cursor.getString(3));
            //add choice3 string
            questionStringList.add(cursor.getString(4));
            //add choice 4 string
            questionStringList.add(cursor.getString(5));
            //add answer string
            questionStringList.add(cursor.getString(6));

            position++;
        }
        else if(position==100){
            //set flag that the set is complete
            questionStringList.add("R"); //R for Review
            // this list can be checked in the activity that calls this method to take action accordingly
        }
        cursor.close();
        return questionStringList;
    }
}
