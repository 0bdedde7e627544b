/*
 * Hands out the rows of mf_table7 one at a time through a single shared instance. openDatabase has
 * to run first. Each readNextRecord call queries the whole table again, moves to the stored
 * position and returns seven strings (the id, then columns 1 to 6) before moving on. After 100
 * rows it returns only "R" as an end marker, and close releases the database.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Table7Repository {
    private SQLiteDatabase database;
    private SQLiteOpenHelper dbHelper;
    private static Table7Repository instance;




    /**
     * Index of the next row to read. It lives on the singleton, so it carries across callers, and
     * nothing in this class resets it.
     */
    int position = 0;


    private Table7Repository(Context context) {
        dbHelper = new MfTestsDbHelper(context);

    }

    /**
     * Only the first call's context builds the helper; contexts passed on later calls are ignored.
     */
    public static Table7Repository getInstance(Context context) {
        if(instance==null) {
            instance = new Table7Repository(context);
        }

        return instance;
    }

    public void close(){
        if(database != null){
            database.close();
        }
    }

    public List<String> readNextRecord() {
        List<String> questionItem = new ArrayList<>();



        Cursor cursor = database.rawQuery("SELECT * FROM mf_table7", null);

        // Below 100 a row is read. At exactly 100 the one-item marker is returned without
        // advancing, so every later call returns it too.
        if(position == 0 || position<100) {
            cursor.moveToPosition(position);
            questionItem.add(String.valueOf(cursor.getInt(0)));
            questionItem.add(cursor.getString(1));
            questionItem.add(cursor.getString(2));
            questionItem.add(cursor.getString(3));
            questionItem.add(cursor.getString(4));
            questionItem.add(cursor.getString(5));
            questionItem.add(cursor.getString(6));
            position++;
        }else if (position==100) {
            questionItem.add("R");
        }

        cursor.close();

        return questionItem;
    }

    //opens the question database in write permission
    public void openDatabase() {
        database = dbHelper.getWritableDatabase();
    }

}
