/*
 * Shows a map centred on the coordinates held in MyLocation, lets the user change map type and
 * zoom, and saves that spot as a named parking point. onCreate inflates the layout, asks for the
 * map asynchronously, fills the address text from a Geocoder lookup and wires the buttons. The map
 * object only arrives later in onMapReady, so code that touches the map checks for it or catches
 * the failure. Saving goes through a dialog whose callback hands the name, address and coordinates
 * to the view model, and a back press is routed through an interstitial ad.
 */
package com.dalronor.liveearthmap.Parking

import android.app.Dialog
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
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
import com.dalronor.liveearthmap.databinding.ActivityMapsParkingBinding
import com.dalronor.liveearthmap.utils.All_Dialogs
import com.dalronor.liveearthmap.utils.BaseActivity
import com.dalronor.liveearthmap.utils.MyLocation
import com.dalronor.liveearthmap.utils.OnParkingSavedListener
import java.util.Locale

class MapsParkingActivity: BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivityMapsParkingBinding
    private var mMap: GoogleMap? = null
    private var currentMarker: Marker? = null

    /**
     * Zoom used whenever the camera is centred on a marker; the zoom buttons overwrite it, so a
     * later recentre keeps the last button zoom instead of 17.
     */
    var zoomLevel = 17f
    var listener:MapsParkingActivity?=null
    val speedViewModel:SpeedoMeterViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         All_Dialogs.updateMapLocale(baseContext)
        binding = ActivityMapsParkingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener=this
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Reads MyLocation at tap time; before onMapReady the null map makes addMarkerOnMp throw
        // inside its own try, so the tap does nothing.
        binding.currentLocation.setOnClickListener {
            addMarkerOnMp(
                LatLng(
                    MyLocation.latitude, MyLocation.longitude
                )
            )
        }
        // Must run before any save, because saveDialogue stores the MyLocation.currentAddress that
        // this sets.
        locationMethod()
        binding.pickLocation.setOnClickListener{
          saveDialogue()
        }
        initMap()
    adsConfigs()
    }
    public fun  adsConfigs()
    {
        BannerAds.getInstance().setBANNERAdView( binding.bannerContainer)
    }
    fun initMap() {
        binding.defaultMap.setOnClickListener {
            setSelected(it)
            mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
        binding.satelliteMap.setOnClickListener {
            setSelected(it)
            mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
        binding.terrainMap.setOnClickListener {
            setSelected(it)
            mMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
        }
        binding.hybridMap.setOnClickListener {
            setSelected(it)
            mMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
        binding.zoomin.setOnClickListener {
            setZoomIn()
        }
        binding.zoomout.setOnClickListener {
            setZoomOut()
        }
        binding.pickLocation.setOnClickListener {
            saveDialogue()
        }
    }
    /**
     * Steps are 2 levels from the camera's zoom, so a pinch is taken into account. Starting from
     * 17, one tap gives 19; a step is cut at the map's limit. Before the map is ready a tap does
     * nothing.
     */
    fun setZoomIn() {
        if (mMap != null) {
            zoomLevel = minOf(mMap!!.cameraPosition.zoom + 2, mMap!!.maxZoomLevel)
            if (zoomLevel <= mMap!!.maxZoomLevel) {
                mMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
            }
        }
    }

    /**
     * Mirror of setZoomIn: from zoom 17 one tap gives 15, and the step is held at the map's
     * minimum zoom.
     */
    fun setZoomOut() {
        if (mMap != null) {
            zoomLevel = maxOf(mMap!!.cameraPosition.zoom - 2, mMap!!.minZoomLevel)
            if (zoomLevel >= mMap!!.minZoomLevel) {
                mMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
            }
        }
    }

    fun setSelected(v: View?) {
        // Dims all four map-type buttons and then restores the tapped one, so only one looks
        // selected.
        binding.defaultMap.alpha = 0.3f
        binding.satelliteMap.alpha = 0.3f
        binding.terrainMap.alpha = 0.3f
        binding.hybridMap.alpha = 0.3f
        v?.alpha = 1f
    }

    /**
     * mMap stays null until this runs; until then the map-type and zoom handlers leave the map
     * alone.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        addMarkerOnMp(LatLng(MyLocation.latitude, MyLocation.longitude))

    }
    private fun addMarkerOnMp(latLng: LatLng) {
        try {
            // clear() removes every marker and overlay anyway, so after these two calls the new
            // marker is the only one on the map.
            if (currentMarker != null) currentMarker!!.remove()
            mMap!!.clear()
            currentMarker = mMap!!.addMarker(MarkerOptions().position(latLng).title("Marker"))
            // Jumps without animation to the given point at zoomLevel.
            mMap!!.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().target(latLng).zoom(zoomLevel).build()
                )
            )
        }catch (e:Exception){
            e.printStackTrace()
        }


    }
    fun locationMethod()
    {
        val locationA = Location("")
        locationA.latitude = MyLocation.latitude
        locationA.longitude = MyLocation.longitude
        // If getAddress returns null, toString() stores the literal text "null" rather than an
        // empty string.
        MyLocation.currentAddress = getAddress(locationA).toString()

        binding.locationAddress.text = MyLocation.currentAddress
        binding.locationAddress.isSelected = true
        binding.pickLocation.isEnabled = true
        binding.pickLocation.alpha = 1f

    }
    /**
     * Asks the platform Geocoder for at most one match and returns its first address line. A null
     * or empty result list, or a geocoder error, ends in the empty catch, so the caller gets the
     * initial empty string.
     */
    fun getAddress(latLng: Location): String? {
        var address: String? = ""
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)!!
            address = addresses[0].getAddressLine(0)
            addresses[0].locality
            addresses[0].adminArea
            addresses[0].countryName
            addresses[0].postalCode
            addresses[0].featureName
        } catch (e: Exception) {
        }
        return address
    }

    fun saveDialogue()
    {
        All_Dialogs.showSaveParkingDialog(this,this,object:OnParkingSavedListener{
            override fun onParkingSaved(dialogs: Dialog,name:String) {
                // The address was computed once in onCreate, while the coordinates are read from
                // MyLocation at save time.
                speedViewModel.addParkingPoint(ParkingPoints(0,name,MyLocation.currentAddress,MyLocation.latitude, MyLocation.longitude))
                Toast.makeText(this@MapsParkingActivity, "parking saved successfully!", Toast.LENGTH_LONG).show()
                if(dialogs.isShowing)
                    dialogs.dismiss()
            }
        })
    }

    override fun onBackPressed() {
        // The back press never reaches the default handling; the activity closes only through
        // finish() in the ad's dismiss callback.
        InterstitialAds.getInstance().showInnerInterstitialWithCallback(this@MapsParkingActivity, this, object : InterAdDismissCallback {
            override fun onAdDismissed() {
                finish()
            }
        })

    }
}
