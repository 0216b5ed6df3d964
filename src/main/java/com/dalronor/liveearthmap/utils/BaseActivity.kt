/*
 * Gives every subclass a location feed. onResume registers locationCallback with the fused
 * provider when fine location is granted, and onPause removes it, so updates stop whenever the
 * screen leaves the foreground. Each result is written into the shared MyLocation object.
 */
package com.dalronor.liveearthmap.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Base of the app's screens. While a screen is resumed and location permission is granted, it
 * keeps MyLocation at the latest fix of the fused location client.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Created on first use, which is the first onResume with permission or the first onPause.
     */
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a location leaves MyLocation as it was: the previous fix, or 0.0,
            // 0.0 before any fix.
            val location = locationResult.lastLocation ?: return
            MyLocation.latitude = location.latitude
            MyLocation.longitude = location.longitude
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Requests a fix every 5 s and accepts fixes as often as every 1 s, at high accuracy.
            // The main looper runs the callback, so MyLocation is written on the main thread.
            val locationRequest = LocationRequest.create()
                .setInterval(5000)
                .setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs with no permission check, whether or not onResume registered the callback.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
