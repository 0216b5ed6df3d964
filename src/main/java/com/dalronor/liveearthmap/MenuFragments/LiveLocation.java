/*
 * Forwards creation to a MapView, waits for the map, then, if fine location is granted, subscribes
 * to fused location fixes. Each fix goes to mLocationCallback, which stores the latest position in
 * mLastLatLng and the geocoded text in mAddress, replaces the marker and moves the camera. The
 * buttons read that shared state: recentring and sharing do nothing useful before the first fix,
 * while saving writes only the typed name through DatabaseHelper. Updates stop when the view is
 * destroyed.
 */
package com.dalronor.liveearthmap.MenuFragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalronor.liveearthmap.Databases.DatabaseHelper;
import com.dalronor.liveearthmap.databinding.FragmentLivelocationBinding;
import com.dalronor.liveearthmap.databinding.LocDialogBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Locale;

/**
 * Fragment that follows the device on a map with a marker, shows its coordinates and address,
 * switches the map type, shares the position and saves it under a name to the saved locations.
 */
public class LiveLocation extends Fragment implements OnMapReadyCallback {

    /**
     * The view's context, captured in onCreateView and reused by the location client, the
     * database, the geocoder, the toasts and the dialog.
     */
    Context mContext;
    FragmentLivelocationBinding binding;
    FusedLocationProviderClient mFusedLocationClient;
    GoogleMap mGoogleMap;
    DatabaseHelper db;
    /**
     * The single marker for the current fix; each fix removes the previous one before adding the
     * next.
     */
    Marker mCurrLocationMarker;
    /**
     * The latest fix, or null until the first one arrives; recentring and sharing both check it.
     */
    LatLng mLastLatLng;
    String mAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLivelocationBinding.inflate(inflater, container, false);
        mContext = binding.getRoot().getContext();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        db = new DatabaseHelper(mContext);

        // Each map type can be picked from both its image and its label, so one listener is shared
        // by the pair.
        View.OnClickListener normal = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        };
        binding.defaultMap.setOnClickListener(normal);
        binding.defaultTxt.setOnClickListener(normal);
        View.OnClickListener satellite = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        };
        binding.satelliteMap.setOnClickListener(satellite);
        binding.satelliteTxt.setOnClickListener(satellite);
        View.OnClickListener terrain = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        };
        binding.terrainMap.setOnClickListener(terrain);
        binding.terrainTxt.setOnClickListener(terrain);
        binding.liveLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the map is ready or before the first fix the tap does nothing; zoom 16
                // matches the one the callback uses.
                if (mGoogleMap != null && mLastLatLng != null) {
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLastLatLng, 16));
                }
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A MapView needs its lifecycle forwarded; passing null restores no saved map state, and
        // onResume makes it draw before getMapAsync delivers the map.
        binding.map.onCreate(null);
        binding.map.onResume();
        binding.map.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the fixes that onMapReady requested, so the callback no longer runs once the view
        // is gone.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // The map starts as the normal type each time it becomes ready, whatever type was chosen
        // before.
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Updates are requested only if permission is already granted when the map becomes ready;
        // granting it later starts nothing until the view is rebuilt.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Fixes are asked for about every 10,000 ms but accepted as often as every 5,000 ms,
            // at high accuracy.
            LocationRequest locationRequest = LocationRequest.create()
                    .setInterval(10000)
                    .setFastestInterval(5000)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Map callbacks arrive on the main thread, so Looper.myLooper() is the main looper
            // here and the callback can update views directly.
            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
            mGoogleMap.setMyLocationEnabled(true);
        }
    }

    void setMapType(int mapType) {
        if (mGoogleMap != null) {
            mGoogleMap.setMapType(mapType);
        }
    }

    /**
     * Each fix moves the marker and the camera and refreshes the coordinates and the address.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix of a batch is used; the Location here is the platform class, not
            // the saved-location model.
            Location location = locationResult.getLastLocation();
            if (location == null || binding == null) {
                return;
            }
            mLastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (mCurrLocationMarker != null) {
                mCurrLocationMarker.remove();
            }
            // mGoogleMap is already set, because updates are only requested from onMapReady.
            mCurrLocationMarker = mGoogleMap.addMarker(new MarkerOptions().position(mLastLatLng).title("You are here"));
            // The camera jumps to each fix, so panning away lasts only until the next one.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLastLatLng, 16));
            binding.lat.setText(String.valueOf(location.getLatitude()));
            binding.lng.setText(String.valueOf(location.getLongitude()));
            // The address is looked up again for every fix; when the lookup gives null the address
            // view is left empty.
            mAddress = getAddress(location.getLatitude(), location.getLongitude());
            binding.address.setText(mAddress);
        }
    };

    /**
     * Sends the position as a maps link; nothing is sent before the first fix.
     */
    void share() {
        if (mLastLatLng == null) {
            Toast.makeText(mContext, "Location not found yet", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent s = new Intent(Intent.ACTION_SEND);
        s.setType("text/plain");
        // The text carries latitude, a comma and longitude after q=, for example q=40.0,-74.0.
        s.putExtra(Intent.EXTRA_TEXT, "https://www.google.com/maps/?q=" + mLastLatLng.latitude + "," + mLastLatLng.longitude);
        startActivity(Intent.createChooser(s, "Share With?"));
    }

    /**
     * Asks for the place's name and saves it to the saved locations; an empty name is refused.
     */
    void showAddDialog() {
        LocDialogBinding dialogBinding = LocDialogBinding.inflate(getLayoutInflater());
        new AlertDialog.Builder(mContext)
                .setView(dialogBinding.getRoot())
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the typed name and the save time are stored; the current
                        // coordinates are not written.
                        String name = dialogBinding.location.getText().toString();
                        // The dialog closes on either button, so an empty name closes it too and
                        // the user must open it again.
                        if (name.isEmpty()) {
                            Toast.makeText(mContext, "Please enter a name", Toast.LENGTH_SHORT).show();
                        } else {
                            db.insertLocation(name);
                            Toast.makeText(mContext, "Location saved", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The first address line of the first match, or null when the lookup fails or finds nothing.
     */
    String getAddress(double lat, double lng) {
        try {
            // At most one result is asked for; an empty list makes get(0) throw, which the catch
            // turns into null like any other lookup error.
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(lat, lng, 1);
            return addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
