/*
 * Opens the app's SQLite database with two tables, recents and locations, each holding one text
 * column plus a timestamp text. Inserts stamp the row with the current time from now(), and the
 * readers return all rows as model objects, newest first by id. Every method opens the database
 * through the helper itself, so callers only need a Context.
 */
package com.dalronor.liveearthmap.Databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalronor.liveearthmap.Databases.Models.Location;
import com.dalronor.liveearthmap.Databases.Models.Recents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the searched routes (recents) and the saved locations, each row with the time it was
 * written, in the "yyyy-MM-dd hh:mm:ss a" form the adapters read.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade run on the next open, which drops both tables with all their
     * rows and recreates them empty.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "live_earth_map_db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Recents.CREATE_TABLE);
        db.execSQL(Location.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Recents.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Location.TABLE_NAME);
        onCreate(db);
    }

    public long insertRecent(String recent) {
        ContentValues values = new ContentValues();
        values.put(Recents.COLUMN_RECENT, recent);
        values.put(Recents.COLUMN_TIMESTAMP, now());
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(Recents.TABLE_NAME, null, values);
    }

    public long insertLocation(String location) {
        ContentValues values = new ContentValues();
        values.put(Location.COLUMN_LOCATION, location);
        values.put(Location.COLUMN_TIMESTAMP, now());
        return getWritableDatabase().insert(Location.TABLE_NAME, null, values);
    }

    /**
     * Newest first.
     */
    public List<Recents> getAllRecents() {
        List<Recents> recents = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(Recents.TABLE_NAME, null, null, null, null, null,
                Recents.COLUMN_ID + " DESC");
        while (cursor.moveToNext()) {
            // Only the recent text and the timestamp are read; the id orders the rows but is not
            // carried into the model.
            recents.add(new Recents(cursor.getString(cursor.getColumnIndexOrThrow(Recents.COLUMN_RECENT)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Recents.COLUMN_TIMESTAMP))));
        }
        cursor.close();
        return recents;
    }

    /**
     * Newest first.
     */
    public List<Location> getAllLocations() {
        List<Location> locations = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(Location.TABLE_NAME, null, null, null, null, null,
                Location.COLUMN_ID + " DESC");
        while (cursor.moveToNext()) {
            locations.add(new Location(cursor.getString(cursor.getColumnIndexOrThrow(Location.COLUMN_LOCATION)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Location.COLUMN_TIMESTAMP))));
        }
        cursor.close();
        return locations;
    }

    private String now() {
        // hh is the 12-hour hour and a the AM/PM marker, so 13:05 is written as 01:05:00 PM; a new
        // formatter is built on every call.
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(new Date());
    }
}
