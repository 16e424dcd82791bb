/*
 * Checks DatabaseAdapter under a Robolectric application context. Entries are added with
 * createEntry, read back through the cursor from fetchAllEntries, and removed with deleteEntry.
 * The tests fix three rules: row ids start at 1 and follow list position, deleteEntry takes a
 * zero-based position and renumbers the later rows, and a delete that throws leaves every row in
 * place.
 */
package melraria.pedometrepedometroschrittzahlerkrokomierz.pedometerlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    /**
     * JUnit makes a new instance for each test method, so each test opens its own adapter here and
     * closes it at its end.
     */
    private final DatabaseAdapter adapter = new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();

    @Test
    public void loggedEntriesAreListedInOrderWithTheirValues() {
        Date first = new Date(1700000000000L);
        Date second = new Date(1700090000000L);
        // Dates are expected back as text in the default locale's short date-and-time form, so the
        // expected values are built with this same DateFormat.
        DateFormat shortDateTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        // createEntry returns the new row id: 1 for the first entry and 2 for the second.
        assertEquals(1, adapter.createEntry(1200, "0.9 km", 48.5, first, "00:12:30"));
        assertEquals(2, adapter.createEntry(3400, "2.6 km", 131, second, "00:35:05"));

        Cursor cursor = adapter.fetchAllEntries();
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(1, cursor.getLong(cursor.getColumnIndexOrThrow(adapter.KEY_ROWID)));
        assertEquals(1200, cursor.getInt(cursor.getColumnIndexOrThrow(adapter.KEY_steps)));
        assertEquals("0.9 km", cursor.getString(cursor.getColumnIndexOrThrow(adapter.KEY_distance)));
        // The zero delta demands exact equality, which holds for 48.5 because it is exactly
        // representable as a double.
        assertEquals(48.5, cursor.getDouble(cursor.getColumnIndexOrThrow(adapter.KEY_calories)), 0);
        assertEquals(shortDateTime.format(first),
                cursor.getString(cursor.getColumnIndexOrThrow(adapter.KEY_entryDateTime)));
        assertEquals("00:12:30", cursor.getString(cursor.getColumnIndexOrThrow(adapter.KEY_duration)));
        cursor.moveToNext();
        assertEquals(2, cursor.getLong(cursor.getColumnIndexOrThrow(adapter.KEY_ROWID)));
        assertEquals(3400, cursor.getInt(cursor.getColumnIndexOrThrow(adapter.KEY_steps)));
        assertEquals(shortDateTime.format(second),
                cursor.getString(cursor.getColumnIndexOrThrow(adapter.KEY_entryDateTime)));
        cursor.close();
        adapter.close();
    }

    @Test
    public void deleteRemovesThePositionAndRenumbersTheRest() {
        Date date = new Date(1700000000000L);
        adapter.createEntry(100, "a", 1, date, "d1");
        adapter.createEntry(200, "b", 2, date, "d2");
        adapter.createEntry(300, "c", 3, date, "d3");

        // Position 1 is the second entry (200), so the argument is zero-based. The rows left are
        // renumbered to ids 1 and 2, and 300 moves from id 3 to id 2.
        adapter.deleteEntry(1);
        // Each deleteEntry in these tests is followed by open() before the adapter is used again.
        adapter.open();

        Cursor cursor = adapter.fetchAllEntries();
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // Columns are read by index here: 0 is the row id, 1 steps, 2 distance and 5 duration.
        assertEquals(1, cursor.getLong(0));
        assertEquals(100, cursor.getInt(1));
        assertEquals("d1", cursor.getString(5));
        cursor.moveToNext();
        assertEquals(2, cursor.getLong(0));
        assertEquals(300, cursor.getInt(1));
        assertEquals("c", cursor.getString(2));
        assertEquals("d3", cursor.getString(5));
        assertFalse(cursor.moveToNext());
        cursor.close();
        // After renumbering, the next insert gets id 3, one past the last remaining row.
        assertEquals(3, adapter.createEntry(400, "d", 4, date, "d4"));
        adapter.close();
    }

    @Test
    public void aDeleteThatFailsMidwayLeavesTheLogAsItWas() {
        Date date = new Date(1700000000000L);
        // The first entry has a null distance, and createEntry still accepts it.
        adapter.createEntry(100, null, 1, date, "d1");
        adapter.createEntry(200, "b", 2, date, "d2");

        // Deleting position 1 throws SQLiteConstraintException, and the count still being 2
        // afterwards shows that the failed delete removed nothing.
        assertThrows(SQLiteConstraintException.class, () -> adapter.deleteEntry(1));
        Cursor cursor = adapter.fetchAllEntries();
        assertEquals(2, cursor.getCount());
        cursor.close();

        // Deleting position 0 removes the null-distance entry itself and succeeds, so 200 is
        // renumbered to id 1.
        adapter.deleteEntry(0);
        adapter.open();
        cursor = adapter.fetchAllEntries();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(1, cursor.getLong(0));
        assertEquals(200, cursor.getInt(1));
        cursor.close();
        adapter.close();
    }
}
