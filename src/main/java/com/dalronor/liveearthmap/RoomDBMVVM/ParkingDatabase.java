/*
 * Declares the Room database holding the parking_points table and hands out one shared instance of
 * it, built lazily on the first request under the class lock.
 */
package com.dalronor.liveearthmap.RoomDBMVVM;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ParkingPoints.class}, version = 1, exportSchema = false)
public abstract class ParkingDatabase extends RoomDatabase {
    private static ParkingDatabase instance;

    public abstract ParkingPointsDao parkingPointsDao();

    /**
     * Built on the application context the first time, so the single instance never holds an
     * activity.
     */
    public static synchronized ParkingDatabase getInstance(Context context) {
        // Because getInstance is synchronized, two threads asking at once still build only one
        // database.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    ParkingDatabase.class, "parking_database").build();
        }
        return instance;
    }
}
