/*
 * Describes the locations table, its column names and its CREATE statement, and carries one row
 * read from it. DatabaseHelper builds the table from CREATE_TABLE and fills this model from the
 * location and timestamp columns; the id column orders rows but has no field here.
 */
package com.dalronor.liveearthmap.Databases.Models;

/**
 * One saved location: the text the user gave it and when it was saved.
 */
public class Location {
    public static final String TABLE_NAME = "locations";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_LOCATION + " TEXT,"
            + COLUMN_TIMESTAMP + " TEXT)";

    private String location;
    private String timestamp;

    public Location(String location, String timestamp) {
        this.location = location;
        this.timestamp = timestamp;
    }

    public String getLocation() {
        return location;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
