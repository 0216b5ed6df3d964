/*
 * Room generates the code for this DAO on the parking_points table: insert and delete are plain
 * writes, and the query returns observable data.
 */
package com.dalronor.liveearthmap.RoomDBMVVM;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ParkingPointsDao {
    /**
     * With the default conflict strategy, inserting a row whose id already exists aborts with an
     * exception.
     */
    @Insert
    void insert(ParkingPoints parkingPoints);

    /**
     * Matches the row by id only.
     */
    @Delete
    void delete(ParkingPoints parkingPoints);

    /**
     * Oldest first. The LiveData emits again after every change to the table.
     */
    @Query("SELECT * FROM parking_points ORDER BY id")
    LiveData<List<ParkingPoints>> getAllParkingPoints();
}
