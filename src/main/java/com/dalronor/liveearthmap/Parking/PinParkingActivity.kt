/*
 * Lets the user pick a parking spot by panning a map under a pin, then saves it with a name.
 * onCreate binds the layout, asks for the map asynchronously and wires the buttons. onMapReady
 * stores the map, drops a pin at the MyLocation position and installs the camera listeners. Each
 * time the camera stops, the target and zoom are stored in targetLocation and zoomLevel, and the
 * target is reverse-geocoded into MyLocation.currentAddress and the address label. The save button
 * is disabled when the camera starts moving and re-enabled by locationMethod; saving goes through
 * a dialog to the view model, and Back shows an interstitial before finishing.
 */
package com.dalronor.liveearthmap.Parking

import android.app.Dialog
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingPoints
import com.dalronor.liveearthmap.RoomDBMVVM.SpeedoMeterViewModel
import com.dalronor.liveearthmap.adsMonatization.BannerAds
import com.dalronor.liveearthmap.adsMonatization.InterAdDismissCallback
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds
import com.dalronor.liveearthmap.databinding.ActivityPinParkingBinding
import com.dalronor.liveearthmap.utils.All_Dialogs
import com.dalronor.liveearthmap.utils.BaseActivity
import com.dalronor.liveearthmap.utils.MyConstants
import com.dalronor.liveearthmap.utils.MyLocation
import com.dalronor.liveearthmap.utils.OnParkingSavedListener

import java.io.IOException
import java.util.Locale

class PinParkingActivity : BaseActivity(), OnMapReadyCallback {
    private var binding: ActivityPinParkingBinding? = null
    var listener: PinParkingActivity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        All_Dialogs.updateMapLocale(baseContext)
        binding = ActivityPinParkingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        listener = this


        // The map arrives later in onMapReady, so mMap stays null until then; this is why the zoom
        // and map-type handlers check it before use.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding!!.currentLocation.setOnClickListener { v: View ->
            addMarkerOnMp(
                LatLng(
                    MyLocation.latitude,
                    MyLocation.longitude
                )
            )
        }
        // Fills the address label from the stored device position before the map is ready, and
        // enables the save button.
        locationMethod(LatLng(MyLocation.latitude, MyLocation.longitude))
        // initMap sets this same saveDialogue action on pickLocation again.
        binding!!.pickLocation.setOnClickListener { v: View? ->
            saveDialogue()

        }
        initMap()
        adsConfigs()
    }

    fun adsConfigs(){
        BannerAds.getInstance().setBANNERAdView(binding!!.bannerContainer)

    }


    /**
     * Each map-type button dims all four through setSelected, then switches the map type; taps
     * before onMapReady only change the highlight.
     */
    fun initMap() {
        binding!!.defaultMap.setOnClickListener { v: View? ->
            setSelected(
                v
            )
            if (mMap != null) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }
        binding!!.satelliteMap.setOnClickListener { v: View? ->
            setSelected(
                v
            )
            if (mMap != null) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
            }
        }
        binding!!.terrainMap.setOnClickListener { v: View? ->
            setSelected(
                v
            )
            if (mMap != null) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
            }
        }
        binding!!.hybridMap.setOnClickListener { v: View? ->
            setSelected(
                v
            )
            if (mMap != null) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
            }
        }
        binding!!.zoomin.setOnClickListener { v: View? -> setZoomIn() }
        binding!!.zoomout.setOnClickListener { v: View? -> setZoomOut() }
        binding!!.pickLocation.setOnClickListener { view: View? -> saveDialogue() }
    }

    /**
     * Starts at 17 and is overwritten with the camera's zoom at every idle, so after a pinch to 14
     * the buttons step from 14.
     */
    var zoomLevel = 17f
    /**
     * Steps by 2, e.g. 17 to 19, cut at the map's limits; before the map is ready a tap does
     * nothing.
     */
    fun setZoomIn() {
        if (mMap != null) {
            zoomLevel = minOf(zoomLevel + 2.0f, mMap!!.maxZoomLevel)
            if (zoomLevel <= mMap!!.maxZoomLevel) {
                mMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
            }
        }
    }

    /**
     * Works like setZoomIn in the other direction: 17 becomes 15, and the value is clamped at the
     * map's minimum zoom.
     */
    fun setZoomOut() {
        if (mMap != null) {
            zoomLevel = maxOf(zoomLevel - 2.0f, mMap!!.minZoomLevel)
            if (zoomLevel >= mMap!!.minZoomLevel) {
                mMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
            }
        }
    }

    /**
     * All four buttons go to 0.3 alpha and only the tapped view returns to 1.0; a null view leaves
     * all four dimmed.
     */
    fun setSelected(v: View?) {
        binding!!.defaultMap.alpha = 0.3f
        binding!!.satelliteMap.alpha = 0.3f
        binding!!.terrainMap.alpha = 0.3f
        binding!!.hybridMap.alpha = 0.3f
        v?.alpha = 1.0f
    }

    private var mMap: GoogleMap? =null


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        mMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)

        addMarkerOnMp(LatLng(MyLocation.latitude, MyLocation.longitude))
        dragListener()
    }


    var targetLocation: LatLng? = null

    /**
     * Needs mMap set, so it is only called from onMapReady. Disabling the button on move start
     * keeps a stale address from being saved while the camera is moving.
     */
    fun dragListener() {
        mMap!!.setOnCameraMoveStartedListener { i: Int ->
            binding!!.pickLocation.isEnabled = false
            binding!!.pickLocation.alpha = 0.3f
        }
        mMap!!.setOnCameraIdleListener {
            if (mMap != null) {
                // Removes every marker, including the pin added by addMarkerOnMp, each time the
                // camera settles.
                mMap!!.clear()
            }
            targetLocation = mMap!!.cameraPosition.target
            // Keeps the button zoom in step with gestures, so the next zoom press starts from the
            // current view.
            zoomLevel = mMap!!.cameraPosition.zoom
            try {
                locationMethod(targetLocation!!)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Places the pin icon at latLng and moves the camera there at the current zoomLevel. If the
     * map is not ready yet, as with an early tap on currentLocation, the exception is caught and
     * only printed.
     */
    private fun addMarkerOnMp(latLng: LatLng) {
        try {
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                MyConstants.getBitmapFromDrawable(
                    this,
                    R.drawable.ic_pin_34
                )
            )
            val markerOptions = MarkerOptions()
                .icon(bitmapDescriptor).position(
                    latLng
                )
            mMap!!.addMarker(markerOptions)
            mMap!!.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().target(latLng).zoom(
                        zoomLevel
                    ).build()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var currentMarker: Marker? = null

    /**
     * The address is kept in shared MyLocation state, and onParkingSaved reads it from there at
     * save time. Setting isSelected lets a marquee-ellipsized TextView scroll.
     */
    fun locationMethod(targetLocation: LatLng) {
        MyLocation.currentAddress = getAddress(targetLocation).toString()
        binding!!.locationAddress.text = MyLocation.currentAddress
        binding!!.locationAddress.isSelected = true
        binding!!.pickLocation.isEnabled = true
        binding!!.pickLocation.alpha = 1.0f
    }

    /**
     * Asks the Geocoder for one result and returns its first address line. Any exception, such as
     * a null or empty result list or no geocoding service, leaves the empty-string default. The
     * call runs synchronously on the calling thread.
     */
    fun getAddress(latLng: LatLng): String? {
        var currentLocationName: String? = ""
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            val addresses = geocoder.getFromLocation(
                latLng.latitude,
                latLng.longitude,
                1
            )
            // Only the address line is returned; the fields read below are not used.
            currentLocationName = addresses!![0].getAddressLine(0)
            val city = addresses[0].locality
            val state = addresses[0].adminArea
            val country = addresses[0].countryName
            val postalCode = addresses[0].postalCode
            val knownName = addresses[0].featureName
        } catch (e: Exception) {
        }
        return currentLocationName
    }


     /**
      * The activity-scoped view model is created lazily on first use in onParkingSaved.
      */
     val speedViewModel : SpeedoMeterViewModel by viewModels()

    fun saveDialogue() {

        All_Dialogs.showSaveParkingDialog(this, this, object : OnParkingSavedListener{
            // The pinned camera target and its address are stored; before the map has moved, that
            // is the device's position.
            override fun onParkingSaved(dialogs: Dialog, name: String) {
                  // Insert parking point data
                   speedViewModel.addParkingPoint(ParkingPoints(
                    0,
                    name,
                    MyLocation.currentAddress,
                    targetLocation?.latitude ?: MyLocation.latitude,
                    targetLocation?.longitude ?: MyLocation.longitude
                ))
                // The toast is shown right after the insert is requested, and the dialog is
                // dismissed only if it is still showing.
                Toast.makeText(this@PinParkingActivity, "parking saved successfully!", Toast.LENGTH_LONG).show()
                if (dialogs.isShowing){
                    dialogs.dismiss()
                }
            }

        })

    }

    /**
     * super.onBackPressed is not called, so the activity closes only when the interstitial
     * callback calls finish.
     */
    override fun onBackPressed() {
        InterstitialAds.getInstance().showInnerInterstitialWithCallback(
            this,
            this,
            object : InterAdDismissCallback {
                override fun onAdDismissed() {
                    finish()

                }
            })
    }

}
