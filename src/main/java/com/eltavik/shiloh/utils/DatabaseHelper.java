/*
 * Stores radio stations in one local SQLite table, with a query for every row and a delete by
 * station ID. The database is created on first open, and any version change drops and recreates
 * the table, discarding stored rows.
 */
package com.eltavik.shiloh.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Elim.db";
    /**
     * Raising this value makes onUpgrade run on existing installs, which empties the radio table.
     */
    public static final int DATABASE_VERSION = 4;

    public static final String RADIO_TABLE = "tbl_radio";
    public static final String COL_ID = "ID";
    public static final String COL_URL = "url";
    public static final String COL_Name = "Name";
    public static final String COL_FREQ = "freq";
    public static final String COL_Image = "Image";



    /**
     * SQLite assigns ID; every other column is text, so the frequency is kept as a string.
     */
    private static final String CREATE_RADIO_TABLE = "CREATE TABLE " + RADIO_TABLE + "(" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COL_URL + " TEXT," +
            COL_Name + " TEXT," +
            COL_FREQ + " TEXT," +
            COL_Image+ " TEXT " +
            ")";


    /**
     * Without ORDER BY, row order is not guaranteed; the caller must close the returned cursor.
     */
    public Cursor getAllOrder() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("Select * From " + RADIO_TABLE, null);
    }


    /**
     * Returns the number of rows deleted, 0 when no row has that ID.
     */
    public Integer removeFromCart(String stationId) {
        SQLiteDatabase db = this.getWritableDatabase();

        return db.delete(RADIO_TABLE, "ID = ?", new String[]{stationId});
    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //CREATE A TABLE
        db.execSQL(CREATE_RADIO_TABLE);

    }

    /**
     * Both version numbers are ignored, so every upgrade path ends in the same fresh table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //REMOVE THE TABLE IF EXISTING
        db.execSQL("DROP TABLE IF EXISTS " + RADIO_TABLE);

        // CREATE AGAIN A FRESH TABLE
        onCreate(db);
    }
}
