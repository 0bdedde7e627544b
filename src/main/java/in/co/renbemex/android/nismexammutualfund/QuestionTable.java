/*
 * Each subclass passes its table name. open() takes the database from MfTestsDbHelper and must
 * come first, because only open() sets the database field that readRow queries.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one question table a row per call, for the stores of sets 2 to 6. position counts the rows
 * already returned and lives on each store's one instance, so it carries over between callers.
 */
abstract class QuestionTable {
    private final String table;
    private SQLiteDatabase database;
    private SQLiteOpenHelper helper;
    int position = 0;

    QuestionTable(Context context, String table){
        helper = new MfTestsDbHelper(context);
        this.table = table;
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
    List<String> readRow(){
        List<String> questionItem = new ArrayList<String>();
        // The unordered SELECT runs again on every call, so rows come in the order SQLite returns
        // them, and a position of 3 reads the fourth row.
        Cursor cursor = database.rawQuery("SELECT * FROM " + table, null);
        // The bound is fixed rather than taken from the row count, so each table is expected to
        // hold at least 100 rows.
        if (position < 100){
            cursor.moveToPosition(position);
            questionItem.add(String.valueOf(cursor.getInt(0)));
            for (int i = 1; i < 7; i++){
                questionItem.add(cursor.getString(i));
            }
            // position only grows on a real row, so once it reaches 100 it stays there and every
            // later call gets the marker.
            position++;
        } else {
            questionItem.add("R");
        }
        cursor.close();
        return questionItem;
    }
}
