/*
 * Robolectric tests for DatabaseHelper's radio table. store inserts a row and records the id
 * returned by the insert. listed reads getAllOrder back into ContentValues. Each test then
 * compares stored rows with listed rows by value.
 */
package com.eltavik.shiloh.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private ContentValues store(String name) {
        ContentValues values = new ContentValues();
        // Each column gets the name plus the column name, such as "Elim" followed by COL_URL, so
        // every row's values differ.
        for (String column : new String[] {DatabaseHelper.COL_URL, DatabaseHelper.COL_Name, DatabaseHelper.COL_FREQ, DatabaseHelper.COL_Image}) {
            values.put(column, name + column);
        }
        // The id is stored as a string because cursorRowToContentValues reads non-blob columns as
        // strings, so equality with listed rows needs matching types.
        values.put(DatabaseHelper.COL_ID, "" + helper.getWritableDatabase().insert(DatabaseHelper.RADIO_TABLE, null, values));
        return values;
    }

    private List<ContentValues> listed() {
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor cursor = helper.getAllOrder()) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void storedStationsAreListed() {
        // The expected list puts Elim before Shiloh, so getAllOrder must return these two rows in
        // insertion order.
        assertEquals(List.of(store("Elim"), store("Shiloh")), listed());
    }

    @Test
    public void removeDeletesOnlyThatStation() {
        String id = store("Elim").getAsString(DatabaseHelper.COL_ID);
        ContentValues other = store("Shiloh");
        assertEquals(1, (int) helper.removeFromCart(id));
        // The row is already gone, so a second removal affects zero rows.
        assertEquals(0, (int) helper.removeFromCart(id));
        assertEquals(List.of(other), listed());
    }

    @Test
    public void upgradeEmptiesTheTable() {
        store("Elim");
        // Calling onUpgrade from version 4 to 5 must leave the table empty but still queryable.
        helper.onUpgrade(helper.getWritableDatabase(), 4, 5);
        assertEquals(List.of(), listed());
    }
}
