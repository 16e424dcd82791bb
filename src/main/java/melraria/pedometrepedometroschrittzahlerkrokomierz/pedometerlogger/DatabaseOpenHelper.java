/*
 * Creates and upgrades the SQLite database behind DatabaseAdapter, taking database and table names
 * from string resources. The constructor ignores its name, factory and version arguments and
 * always passes the resource name, no factory and version 1.
 */
package melraria.pedometrepedometroschrittzahlerkrokomierz.pedometerlogger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private String DATABASE_CREATE;
    private String TableName;
    private Context context;

    public DatabaseOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, context.getString(R.string.databaseName), null, DATABASE_VERSION);

        this.context = context;
        TableName = this.context.getString(R.string.tableName);
        // Columns here have no NOT NULL, unlike the table rebuilt by
        // DatabaseAdapter.deleteEntry.
        DATABASE_CREATE = "create table "
                + TableName
                + " (_id integer primary key autoincrement,  steps integer, distance text, calories integer,entryDateTime text,duration text);";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet.
        db.execSQL(DATABASE_CREATE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table with all stored entries before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TableName);
        onCreate(db);
    }

}
