/*
 * Exposes the parking points DAO to the screens: reads come back as Room LiveData straight from
 * the DAO, and each write is queued as a Runnable on one executor.
 */
package com.dalronor.liveearthmap.RoomDBMVVM;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gives the parking screens the saved points. Room refuses writes on the main thread, so inserts
 * and deletes run one at a time, in call order, on a shared background thread.
 */
public class SpeedoMeterViewModel extends AndroidViewModel {
    /**
     * Static, so every instance of this view model queues onto the same single thread, which lives
     * on after the view model is cleared.
     */
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final ParkingPointsDao parkingPointsDao;

    public SpeedoMeterViewModel(@NonNull Application application) {
        super(application);
        // The database comes from getInstance, so all instances share one Room database.
        parkingPointsDao = ParkingDatabase.getInstance(application).parkingPointsDao();
    }

    public void addParkingPoint(ParkingPoints parkingPoints) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                parkingPointsDao.insert(parkingPoints);
            }
        });
    }

    /**
     * No executor here: Room runs this query off the main thread itself and posts the results to
     * observers.
     */
    public LiveData<List<ParkingPoints>> getAllParkingPoints() {
        return parkingPointsDao.getAllParkingPoints();
    }

    public void deleteParkingPoint(ParkingPoints parkingPoints) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                parkingPointsDao.delete(parkingPoints);
            }
        });
    }
}
