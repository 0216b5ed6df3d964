/*
 * Lets the user pick a trip's start and end, mostly by speech, shows both ends on an embedded map,
 * and hands the route to the Google Maps app. onCreateView wires the text fields and microphone
 * icons to speech recognition. onActivityResult geocodes the recognised text into latlngSource or
 * latlngDestination. After onMapReady, fused location updates keep overwriting the source point
 * and field with the device's position. setCameraBounds and addMarkers redraw the map only once
 * both points are known. The route button sends both field texts to the Maps app and records the
 * pair through DatabaseHelper.
 */
package com.dalronor.liveearthmap.MenuFragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.dalronor.liveearthmap.Databases.DatabaseHelper;
import com.dalronor.liveearthmap.R;
import com.dalronor.liveearthmap.utils.All_Dialogs;
import com.dalronor.liveearthmap.utils.MapExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Navigation extends Fragment implements OnMapReadyCallback {

    Context mContext;
    FusedLocationProviderClient mFusedLocationClient;

    TextView text_src;
    TextView text_dest;
    ImageView voice_src;
    ImageView voice_dest;
    TextView text_findroute;
    View mView;
    MapView mMapView;
    /**
     * Speech request codes 3 and 4 sit beside the autocomplete codes 1 and 2, and onActivityResult
     * tests each code in its own if, so all four must stay distinct.
     */
    protected static final int RESULT_SPEECH_SRC = 3;
    protected static final int RESULT_SPEECH_DEST = 4;
    int PLACE_AUTOCOMPLETE_REQUEST_CODE_SRC = 1;
    int PLACE_AUTOCOMPLETE_REQUEST_CODE_DEST = 2;
    /**
     * Null until onMapReady runs; the location callback, the geocoding path and the drawing
     * methods all dereference it without a check.
     */
    GoogleMap mGoogleMap;
    DatabaseHelper db;
    LocationRequest mLocationRequest;
    Location mLastLocation;
    Marker mCurrLocationMarker;
    /**
     * latlngSource comes from location updates or a spoken source, and latlngDestination only from
     * a spoken destination; setCameraBounds draws nothing until both are non-null.
     */
    LatLng latlngSource;
    LatLng latlngDestination;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        All_Dialogs.Companion.updateMapLocale(requireActivity().getBaseContext());
        mView = inflater.inflate(R.layout.fragment_navigation, container, false);
        mContext = mView.getContext();
        // The same client starts updates in gettingcurrentlocation and stops them in
        // onDestroyView, using the one mLocationCallback instance, so removal matches the
        // registration.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        db = new DatabaseHelper(mContext);
        text_src = mView.findViewById(R.id.text_src);
        text_dest = mView.findViewById(R.id.text_dest);
        text_findroute = mView.findViewById(R.id.text_findroute);
        voice_src = mView.findViewById(R.id.voice_src);
        voice_dest = mView.findViewById(R.id.voice_dest);
        // Tapping the source text behaves exactly like the source microphone icon: the recognised
        // text comes back to onActivityResult under RESULT_SPEECH_SRC, and a device without a
        // recognizer activity gets a toast instead of a crash.
        text_src.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Call voice recognizer Function
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                try {
                    startActivityForResult(intent, RESULT_SPEECH_SRC);
                } catch (ActivityNotFoundException a) {
                    Toast t = Toast.makeText(mContext,
                            "This device doesn't support Speech to Text",
                            Toast.LENGTH_SHORT);
                    t.show();
                }
            }
        });

        // The destination counterpart of the source listener, returning under RESULT_SPEECH_DEST.
        text_dest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Call voice recognizer Function
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                try {
                    startActivityForResult(intent, RESULT_SPEECH_DEST);
                } catch (ActivityNotFoundException a) {
                    Toast t = Toast.makeText(mContext,
                            "This device doesn't support Speech to Text",
                            Toast.LENGTH_SHORT);
                    t.show();
                }

            }
        });

        text_findroute.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fields may hold a spoken phrase, an autocomplete place name or a
                // reverse-geocoded address, and whichever text is there is sent as is.
                String source = text_src.getText().toString();
                String destination = text_dest.getText().toString();

                // A tap with either field empty does nothing at all: no intent and no recent
                // entry.
                if (!source.isEmpty() && !destination.isEmpty()) {


                    // Uri.encode escapes each end so spaces, commas and ampersands stay inside
                    // their parameter, e.g. a source "Main St" is sent as saddr=Main%20St.
                    String strUri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + Uri.encode(source)
                            + "&daddr=" + Uri.encode(destination);
                    Uri gmmIntentUri = Uri.parse(strUri);

                    // Create a Uri from an intent string. Use the result to create an Intent.
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                    // Make the Intent explicit by setting the Google Maps package
                    mapIntent.setPackage("com.google.android.apps.maps");

                    // Attempt to start an activity that can handle the Intent
                    startActivity(mapIntent);
                    // The pair is stored as one string joined by " , " only after the
                    // startActivity call has returned.
                    db.insertRecent(source + " , " + destination);
                }
            }
        });

        // The microphone icons reuse the same request codes as the text fields, so both routes end
        // in the same onActivityResult branch.
        voice_src.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Call voice recognizer Function
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                try {
                    startActivityForResult(intent, RESULT_SPEECH_SRC);
                } catch (ActivityNotFoundException a) {
                    Toast t = Toast.makeText(mContext,
                            "This device doesn't support Speech to Text",
                            Toast.LENGTH_SHORT);
                    t.show();
                }


            }
        });

        voice_dest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Call voice recognizer Function
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                try {
                    startActivityForResult(intent, RESULT_SPEECH_DEST);
                } catch (ActivityNotFoundException a) {
                    Toast t = Toast.makeText(mContext,
                            "This device doesn't support Speech to Text",
                            Toast.LENGTH_SHORT);
                    t.show();
                }


            }
        });

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView's lifecycle is driven by hand: onCreate with a null bundle restores no saved
        // map state, onResume starts it at once, and getMapAsync later calls onMapReady on this
        // fragment.
        mMapView = mView.findViewById(R.id.map);
        if (mMapView != null) {
            mMapView.onCreate(null);
            mMapView.onResume();
            mMapView.getMapAsync(this);
        }

    }

    @Override
    public void onDestroyView() {
        // The updates move this view's map and fill its source field, so they end with the view.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful autocomplete result only puts the place name into the source field; a
        // malformed result is caught and printed, leaving the field unchanged.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE_SRC) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    getActivity().getSupportFragmentManager().beginTransaction();

                    Place place = Autocomplete.getPlaceFromIntent(data);

                    Bundle args = new Bundle();

                    args.putString("name", place.getName().toString());
                    args.putDouble("lat", place.getLatLng().latitude);
                    args.putDouble("long", place.getLatLng().longitude);


                    text_src.setText(place.getName().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // For RESULT_ERROR the Places status message is only logged, and the user sees
                // nothing.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("Error:", status.getStatusMessage());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The user canceled the operation.
                Log.i("Canceled:", "The user canceled the operation.");
            }
        }
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE_DEST) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Place place = Autocomplete.getPlaceFromIntent(data);


                    Bundle args = new Bundle();

                    args.putString("name", place.getName().toString());
                    args.putDouble("lat", place.getLatLng().latitude);
                    args.putDouble("long", place.getLatLng().longitude);

                    text_dest.setText(place.getName().toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("Error:", status.getStatusMessage());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The user canceled the operation.
                Log.i("Canceled:", "The user canceled the operation.");
            }
        }
        // Result of the voice input for the source field
        if (requestCode == RESULT_SPEECH_SRC) {
            // The recognizer returns a list of candidate phrases; the first is shown and geocoded,
            // and the true flag makes getLatLongFromName fill the source point.
            if (resultCode == Activity.RESULT_OK){
                ArrayList<String> txt = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS);

                // An empty candidate list leaves the field and the points untouched and only shows
                // a toast.
                if(txt.size() > 0) {
                    text_src.setText(txt.get(0));
                    getLatLongFromName(txt.get(0), true);
                } else {
                    Toast.makeText(mContext,
                            "We had a failure to communicate.", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Result of the voice input for the destination field
        if (requestCode == RESULT_SPEECH_DEST) {
            if (resultCode == Activity.RESULT_OK){
                ArrayList<String> txt = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS);

                if(txt.size() > 0) {
                    text_dest.setText(txt.get(0));
                    getLatLongFromName(txt.get(0), false);
                } else {
                    Toast.makeText(mContext,
                            "We had a failure to communicate.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The map is stored before gettingcurrentlocation runs because that method calls
        // setMyLocationEnabled on it.
        MapsInitializer.initialize(mContext);
        mGoogleMap = googleMap;
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        gettingcurrentlocation();
    }

    void gettingcurrentlocation() {
        mLocationRequest = new LocationRequest();
        // The interval is in milliseconds, and with the fastest interval equal to the normal one,
        // updates are not delivered more often than about every 300000 ms.
        mLocationRequest.setInterval(300000); // 5 minute processing
        mLocationRequest.setFastestInterval(300000); // 5 minute processing
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // From API 23 on, location permission is a runtime grant, so updates start only if fine
        // location is already granted, and no prompt is raised here. Without it the source stays
        // empty until set by voice. Below API 23 the grant is made at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // Looper.myLooper() makes the callback run on the looper of the thread that called
                // onMapReady, the same thread that touches the views and the map in the callback.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                mGoogleMap.setMyLocationEnabled(true);
            }
        } else {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            mGoogleMap.setMyLocationEnabled(true);
        }
    }

    void animateCamera(LatLng latLng) {

        // Zoom 16 shows street-level detail; unlike setCameraBounds, this move is animated.
        CameraPosition mCameraPosition = new CameraPosition.Builder().target(new LatLng(latLng.latitude, latLng.longitude))
                .zoom(16).build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
    }

    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            // An empty batch is ignored, so the previous source point and text stay as they were.
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                mLastLocation = location;
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                animateCamera(latLng);
                // Every update overwrites latlngSource and the source text, so a spoken source is
                // replaced by the device position on the next delivery.
                latlngSource = new LatLng(location.getLatitude(), location.getLongitude());
                // getAddress returns null when nothing is found, and setText(null) then shows an
                // empty field.
                text_src.setText(getAddress(location.getLatitude(),location.getLongitude()));
            }
        }
    };

    void getLatLongFromName(String name, boolean src) {

        try {
            // Only one match is asked for; when none is found the list is empty, get(0) throws,
            // and the catch below clears the field and shows a toast.
            Geocoder gc = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses= gc.getFromLocationName(name, 1); // get the found Address Objects
            Double lat = addresses.get(0).getLatitude();
            Double lng = addresses.get(0).getLongitude();
            if (src) {
                latlngSource = new LatLng(lat,lng);
            } else {
                latlngDestination = new LatLng(lat,lng);
                // Without a source yet the destination is kept, and the route is drawn once the
                // source is known.
                if (latlngSource != null) {
                    mGoogleMap.addPolyline(new PolylineOptions()
                    .add(latlngSource,latlngDestination)
                    .width(5)
                    .color(Color.BLUE)
                    .geodesic(true));
                }
            }
            // Runs for both source and destination results, but it only moves the camera and
            // redraws once both points exist.
            setCameraBounds();
        } catch (Exception e) {
            e.printStackTrace();
            if (src) {
                text_src.setText("");
                Toast.makeText(mContext, "couldn't find Source location please try again", Toast.LENGTH_SHORT).show();
            } else {
                text_dest.setText("");
                Toast.makeText(mContext, "couldn't find Destination location please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Frames the source and destination together, then redraws markers and the curved line between
     * them.
     */
    void setCameraBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (latlngSource!=null){
            builder.include(latlngSource);
        }
        if (latlngDestination!=null) {
            builder.include(latlngDestination);
        }
        // LatLngBounds.Builder.build() throws on an empty builder, so bounds are built only when
        // both points were included. The camera then fits both with 70 pixels of padding on each
        // side.
        if ((latlngSource!=null ) && (latlngDestination!=null)) {
            LatLngBounds bounds = builder.build();

            int padding = 70; // set the padding (between markers and bounds of the map).
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

            // Updates the location and zoom of the MapView
            mGoogleMap.moveCamera(cu);
            // addMarkers clears the whole map first, so the curved line has to be drawn after it
            // to survive.
            addMarkers();

            MapExtensionsKt.showCurvedPolyline(mGoogleMap, latlngSource, latlngDestination, 1.5);
        }
    }
    /**
     * clear() removes every marker and polyline before the two markers are added. One
     * MarkerOptions is reused: each addMarker call takes its position, title and hue as set at
     * that moment. The source marker is rose and the destination azure, and each is titled with
     * the text of its field.
     */
    void addMarkers() {
        mGoogleMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        if (latlngSource != null) {
            markerOptions.position(latlngSource);
            markerOptions.title(text_src.getText().toString());
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));

            mGoogleMap.addMarker(markerOptions);
        }
        if (latlngDestination!=null) {
            markerOptions.position(latlngDestination);
            markerOptions.title(text_dest.getText().toString());
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));

            mGoogleMap.addMarker(markerOptions);
        }
    }

    /**
     * Reverse-geocodes one coordinate pair to the first address line of the best match, or null if
     * the geocoder throws or finds nothing.
     */
    String getAddress(double lat, double lng) {
        String add = null;
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            add = addresses.get(0).getAddressLine(0);
            String locality = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownname = addresses.get(0).getFeatureName();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return add;
    }

}
