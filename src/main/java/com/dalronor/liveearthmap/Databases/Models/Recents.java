/*
 * Names the recents table and its columns and gives the statement that creates it, then carries
 * one row read back from it. DatabaseHelper creates the table from CREATE_TABLE, writes rows with
 * the route text and a timestamp, and reads them into this class without the id.
 */
package com.dalronor.liveearthmap.Databases.Models;

/**
 * One searched route, stored as "source , destination", and when it was searched.
 */
public class Recents {
    public static final String TABLE_NAME = "recents";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_RECENT = "recent";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_RECENT + " TEXT,"
            + COLUMN_TIMESTAMP + " TEXT)";

    private String recent;
    private String timestamp;

    public Recents(String recent, String timestamp) {
        this.recent = recent;
        this.timestamp = timestamp;
    }

    public String getRecent() {
        return recent;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
