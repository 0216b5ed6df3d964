package com.dalronor.liveearthmap.RoomDBMVVM;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved parking spot. Pass 0 as id for a new row; Room then assigns the next id on insert.
 */
@Entity(tableName = "parking_points")
public class ParkingPoints {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String address;
    private double lat;
    private double lng;

    /**
     * Room builds rows read back through this constructor, whose parameter names match the fields,
     * and reads the private fields through the getters.
     */
    public ParkingPoints(int id, String name, String address, double lat, double lng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
