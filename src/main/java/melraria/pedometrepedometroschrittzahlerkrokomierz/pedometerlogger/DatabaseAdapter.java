/*
 * Stores pedometer log entries in one SQLite table whose name comes from a string resource. Each
 * row holds steps, distance, calories, a formatted date-time and a duration. open() must run
 * first: it builds a DatabaseOpenHelper and keeps the writable handle that createEntry and
 * fetchAllEntries use. deleteEntry removes a row by list position and rebuilds the table so the
 * remaining rows get new ids. It then closes the handle, so open() is needed again.
 */
package melraria.pedometrepedometroschrittzahlerkrokomierz.pedometerlogger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.text.DateFormat;
import java.util.Date;

public class DatabaseAdapter {
    public String KEY_ROWID = "_id";
    public String KEY_steps = "steps";
    public String KEY_distance = "distance";
    public String KEY_calories = "calories";
    public String KEY_entryDateTime = "entryDateTime";
    public String KEY_duration = "duration";
    String DATABASE_TABLE;
    private SQLiteDatabase database;
    private Context context;
    private DatabaseOpenHelper dbHelper;

    public DatabaseAdapter(Context ctx) {
        this.context = ctx;
        DATABASE_TABLE = context.getString(R.string.tableName);
    }
    public DatabaseAdapter open() throws SQLException
    {
        // The name "" and version 1 passed here are ignored; DatabaseOpenHelper uses the resource
        // database name and its own version constant.
        dbHelper = new DatabaseOpenHelper(context, "", null, 1);
        try {
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            // Prints the message, then rethrows so the caller still sees the failure.
            System.out.println(e.getMessage());
            throw e;
        }
        return this;
    }

    public void close() {
        dbHelper.close();
    }


    public long createEntry(double steps, String distance, double calories, Date entryDate, String duration) {
        ContentValues initialValues = createContentValues(steps, distance, calories, entryDate, duration);
        return database.insert(DATABASE_TABLE, null, initialValues);
    }


    /**
     * position is zero-based, so position 2 deletes _id 3; this holds only while ids match list
     * order, which the rebuild below keeps by copying rows without _id so they receive new ids.
     */
    public void deleteEntry(int position) {
        database = dbHelper.getWritableDatabase();
        // If any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back the drop and copies together.
        database.beginTransaction();
        try {
        String id = String.valueOf(position + 1);
        database.delete(DATABASE_TABLE, KEY_ROWID + "=" + id, null);
        String CREATE_TABLE_COPY = "CREATE TABLE TABLE_TEMP (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_steps + " INTEGER NOT NULL, " + KEY_distance
                + " TEXT NOT NULL," + KEY_calories + " INTEGER NOT NULL, " + KEY_entryDateTime + " TEXT NOT NULL," + KEY_duration + " TEXT NOT NULL );";
        database.execSQL(CREATE_TABLE_COPY);
        String db_insert_command = "INSERT INTO TABLE_TEMP (" + KEY_steps + ", " + KEY_distance + ", " + KEY_calories + ", " + KEY_entryDateTime + ", " + KEY_duration
                + ") " + "SELECT " + KEY_steps + ", " + KEY_distance + ", " + KEY_calories + ", " + KEY_entryDateTime + ", " + KEY_duration + " FROM " + DATABASE_TABLE;
        System.out.println(db_insert_command);
        database.execSQL(db_insert_command);
        database.execSQL("DROP TABLE " + DATABASE_TABLE);
        String CREATE_TABLE = "CREATE TABLE " + DATABASE_TABLE + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_steps + " INTEGER NOT NULL, " + KEY_distance + " TEXT NOT NULL, " + KEY_calories + " INTEGER NOT NULL, " + KEY_entryDateTime + " TEXT NOT NULL, " + KEY_duration + " TEXT NOT NULL);";
        database.execSQL(CREATE_TABLE);
        // SELECT * relies on TABLE_TEMP having the same six columns in the same order, so the new
        // ids carry across.
        database.execSQL("INSERT INTO " + DATABASE_TABLE + " SELECT * FROM TABLE_TEMP");
        database.execSQL("DROP TABLE TABLE_TEMP");
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Closes the shared handle; createEntry and fetchAllEntries need open() again after this.
        database.close();
    }


    /**
     * No selection or ordering is given, so every row comes back; the caller must close the
     * returned cursor.
     */
    public Cursor fetchAllEntries() {
        return database.query(DATABASE_TABLE, new String[]{KEY_ROWID, KEY_steps, KEY_distance, KEY_calories, KEY_entryDateTime, KEY_duration}, null, null, null, null, null);
    }


    private ContentValues createContentValues(double steps, String distance, double calories, Date entryDate, String duration) {
        ContentValues values = new ContentValues();
        // Saved as text in the device locale's SHORT date and time format, so the stored layout
        // varies by locale.
        String entryDateString = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(entryDate);
        values.put(KEY_steps, steps);
        values.put(KEY_distance, distance);
        values.put(KEY_calories, calories);
        values.put(KEY_entryDateTime, entryDateString);
        values.put(KEY_duration, duration);
        return values;
    }
}
