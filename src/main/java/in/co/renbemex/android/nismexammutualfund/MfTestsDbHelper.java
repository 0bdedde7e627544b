/*
 * Opens the SQLite database "MF Tests.db", which SQLiteAssetHelper copies from the app's assets,
 * at version 1.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MfTestsDbHelper extends SQLiteAssetHelper {
    private static String DATABASE_NAME = "MF Tests.db";
    private static int DATABASE_VERSION = 1;

    public MfTestsDbHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
