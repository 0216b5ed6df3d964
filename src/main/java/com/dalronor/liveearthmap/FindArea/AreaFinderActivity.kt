/*
 * Measures either the length of a tapped path or the area it encloses on a Google Map, and shows
 * the result in metric or imperial units. Each map tap adds a point. It pushes a coordinate onto
 * trace, a marker onto points and, after the first point, a connecting polyline onto lines, and it
 * adds that segment to the running distance. removeLast pops all three stacks in the same order.
 * Every change ends in updateValueText, which reads formattedString; in area mode that getter also
 * redraws the filled polygon, so reading it changes the map. googleMap is set only in onMapReady,
 * and addPoint, clear and the area getter unwrap it with !!.
 */
package com.dalronor.liveearthmap.FindArea

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.dalronor.liveearthmap.MyApplication
import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.adsMonatization.BannerAds
import com.dalronor.liveearthmap.adsMonatization.InterAdDismissCallback
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds
import com.dalronor.liveearthmap.utils.All_Dialogs
import com.dalronor.liveearthmap.utils.BaseActivity
import com.dalronor.liveearthmap.utils.MyConstants
import com.dalronor.liveearthmap.utils.MyLocation

import java.io.File
import java.io.FileOutputStream
import java.text.NumberFormat
import java.util.Locale
import java.util.Stack

import kotlin.math.max

class AreaFinderActivity : BaseActivity(), OnMapReadyCallback {
    private var valueTv: TextView? = null
    private var googleMap: GoogleMap? = null
    /**
     * The zoom buttons step from this stored value, not from the camera's current zoom. The camera
     * first animates to 15, but the first zoom-in targets 19 (17 + 2), capped at the map's
     * maximum.
     */
    var zoomLevel = 17f

    /**
     * Running total in meters of the segments between consecutive trace points. addPoint adds to
     * it and removeLast subtracts from it.
     */
    private var distance = 0f

    var loadingAd: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        All_Dialogs.updateMapLocale(this.baseContext)
        setContentView(R.layout.activity_find_area)

        loadingAd = findViewById(R.id.loadingAd)
        valueTv = findViewById<TextView>(R.id.distance)

        val mainlayout: LinearLayout = findViewById<LinearLayout>(R.id.main_layout)
        val distance_layout: LinearLayout = findViewById<LinearLayout>(R.id.dist_layout)
        val area_layout: LinearLayout = findViewById<LinearLayout>(R.id.area_layout)

        // Both formatters are companion objects shared by every instance, so their digit limits
        // are set again on each onCreate.
        formatter_no_dec.setMaximumFractionDigits(0)
        formatter_two_dec.setMaximumFractionDigits(2)

        findViewById<ImageView>(R.id.delete).setOnClickListener {
            removeLast()

        }
        findViewById<View>(R.id.pin).setOnClickListener {
            setCurrentLocation()

        }
        findViewById<View>(R.id.zoom_in).setOnClickListener {
            setZoomIn()

        }
        findViewById<View>(R.id.zoom_out).setOnClickListener {
            setZoomOut()

        }
        findViewById<View>(R.id.default_map).setOnClickListener {
            setDefaultMap()

        }
        findViewById<View>(R.id.satelite_map).setOnClickListener {
            setSatteliteMap()

        }
        findViewById<View>(R.id.terrain_map).setOnClickListener {
            setTerrainMap()

        }
        findViewById<View>(R.id.back).setOnClickListener {
            onBackPressed()

        }
        findViewById<View>(R.id.refresh).setOnClickListener {

            // Asks for confirmation before clear() wipes every point, line, polygon and the
            // location pin.
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@AreaFinderActivity)
            builder.setMessage("Do you want to delete all Points?")
                builder.setPositiveButton(
                    android.R.string.yes
                ) { dialog, which ->
                    clear()
                    dialog.dismiss()
                }
                builder.setNegativeButton(android.R.string.no) { dialog, which ->
                    dialog.dismiss()
                }
                val alert: AlertDialog = builder.create()
                alert.show()
        }
        findViewById<View>(R.id.screen_shot).setOnClickListener {
            loadBitmapFromView(mainlayout)
        }

        // The chosen tab is tinted colorAccent and the other colorPrimary. The area tab switches
        // type first and the distance tab switches it last, but each recolors both tabs.
        area_layout.setOnClickListener {
            changeType(MeasureType.AREA)
            distance_layout.setBackgroundTintList(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.colorPrimary
                    )
                )
            )
            area_layout.setBackgroundTintList(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.colorAccent
                    )
                )
            )
        }

        distance_layout.setOnClickListener {
            distance_layout.setBackgroundTintList(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.colorAccent
                    )
                )
            )
            area_layout.setBackgroundTintList(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.colorPrimary
                    )
                )
            )

            changeType(MeasureType.DISTANCE)
        }

        val unitLayout = findViewById<LinearLayout>(R.id.unit_layout)
        // metric lives in the companion, so the chosen unit carries over to later instances in the
        // same process. updateValueText reformats the current value at once.
        unitLayout.setOnClickListener {
            metric = !metric
            updateValueText()
        }
        // getMapAsync calls onMapReady later. Until then googleMap stays null and the map buttons
        // do nothing.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            mapFragment.getMapAsync(this)
        }

        adsConfigs()


    }

    override fun onBackPressed() {

        // The activity finishes only when the callback's onAdDismissed runs, not directly on back
        // press.
        InterstitialAds.getInstance().showInnerInterstitialWithCallback(this, this, object : InterAdDismissCallback {
            override fun onAdDismissed() {
                finish()
            }
        })

    }

    enum class MeasureType {
        DISTANCE, AREA
    }

    /**
     * trace, lines and points move together: trace and points always have the same size, and lines
     * holds one entry per consecutive pair, which is one fewer than trace once it is non-empty.
     */
    private val trace = Stack<LatLng>()

    private val lines = Stack<Polyline>()
    private val points = Stack<Marker>()

    /**
     * Area is the default mode. areaOverlay holds the polygon last drawn by formattedString, which
     * removes it and replaces it on every read.
     */
    private var type = MeasureType.AREA
    private var areaOverlay: Polygon? = null

    companion object {


        /**
         * fixed width for polylines
         */
        private const val LINE_WIDTH = 5f

        /**
         * the singleton map marker used for the measure points
         */
        private var marker: BitmapDescriptor? = null

        /**
         * whether to show metric or imperial units
         */
        var metric = false


        /**
         * the formatter with no trailing digits
         */
        private val formatter_no_dec: NumberFormat =
            NumberFormat.getInstance(Locale.getDefault())

        /**
         * the formatter with two trailing digits
         */
        val formatter_two_dec: NumberFormat =
            NumberFormat.getInstance(Locale.getDefault())

        /**
         * color of line between points
         */
        private val COLOR_LINE = Color.argb(128, 0, 0, 0)

        /**
         * color of points
         */
        private val COLOR_POINT = Color.argb(128, 255, 0, 0)
    }


    fun adsConfigs() {
        BannerAds.getInstance().setBANNERAdView(findViewById(R.id.banner_container))
    }

     /**
      * Builds the shared circle icon used for measure points, centers the camera on the stored
      * location, and only then starts accepting taps as points.
      */
     override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        marker = BitmapDescriptorFactory.fromBitmap(
            this.getBitmapFromDrawable(MyApplication.context, R.drawable.ic_baseline_circle_24)
        )

        // This pin is not pushed onto points, so removeLast never takes it away. Only
        // googleMap.clear() in clear() removes it.
        moveToSelectedLocation(LatLng(MyLocation.latitude, MyLocation.longitude))

         googleMap.setOnMapClickListener { center -> addPoint(center) }


    }

    /**
     * No more than four points are taken; a fifth tap is ignored. For example, tapping A and then
     * B 100 m away draws one line A–B and sets distance to 100.
     */
    fun addPoint(p: LatLng) {
        if (points.size < 4) {
            // peek() still returns the previous last point here, because the new point is pushed
            // only afterwards. The segment therefore joins the old end of the path to p.
            if (!trace.isEmpty()) {
                lines.push(
                    googleMap!!.addPolyline(
                        PolylineOptions().color(COLOR_LINE).width(LINE_WIDTH).add(trace.peek()).add(p)
                    )
                )
                distance += SphericalUtil.computeDistanceBetween(p, trace.peek()).toFloat()
            }
            points.push(drawMarker(p))
            trace.push(p)
            updateValueText()
        }
    }

    private fun moveToSelectedLocation(placedPickedLatlng: LatLng) {

        val smallMarker: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
            MyConstants.getBitmapFromDrawable(
                MyApplication.context!!,
                R.drawable.ic_baseline_location_on_24
            )
        )

        googleMap!!.addMarker(MarkerOptions().icon(smallMarker).position(placedPickedLatlng))

        googleMap!!.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(placedPickedLatlng)
                    .zoom(15f)
                    .build()
            )
        )
    }

    /**
     * adds a marker to the map
     */
    private fun drawMarker(center: LatLng): Marker {
        // The anchor is set to the middle and the marker is flat, so the circle icon sits centered
        // on the coordinate and lies flat on the map.
        return googleMap!!.addMarker(
            MarkerOptions().position(center).flat(true).anchor(0.5f, 0.5f)
                .icon(marker)
        )
    }

    /**
     * updates the text display of the currently measured value
     */
    fun updateValueText() {
        // Goes through the formattedString getter, so in area mode this call also redraws the
        // polygon.
        if (valueTv != null) valueTv!!.text = formattedString
    }

    /**
     * Undoes the latest point. With A, B, C the distance is AB + BC; popping C subtracts BC (C to
     * the new top B) and removes the B–C line. With a single point nothing is subtracted and lines
     * is already empty.
     */
    private fun removeLast() {
        if (trace.isEmpty()) return
        points.pop().remove()
        val remove = trace.pop()
        if (!trace.isEmpty()) {
            distance -= SphericalUtil.computeDistanceBetween(remove, trace.peek()).toFloat()
        }
        if (!lines.isEmpty()) {
            lines.pop().remove()
        }
        updateValueText()
    }

    /**
     * googleMap.clear() removes every marker, polyline and polygon on the map, the location pin
     * included. The stacks are emptied so they no longer hold references to removed objects.
     */
    fun clear() {
        googleMap!!.clear()
        trace.clear()
        lines.clear()
        points.clear()
        distance = 0f
        updateValueText()

    }

    /**
     * Builds the label for the current mode. The max(0.0, …) clamps stop a small negative value
     * from being shown, such as floating-point residue left in distance after removeLast
     * subtractions.
     */
    private val formattedString: String
        private get() {
            val formattedString: String
            if (type === MeasureType.DISTANCE) {
                // In metric, above 1000 m the value is shown in km, so 1500 m shows as "1.5 km"
                // (at most two decimals, trailing zeros dropped); otherwise it is shown in meters.
                formattedString = if (metric) {
                    if (distance > 1000) formatter_two_dec.format((distance / 1000).toDouble()) + " km" else formatter_two_dec.format(
                        max(
                            0.0,
                            distance.toDouble()
                        )
                    ) + " m"
                } else {
                    // In imperial, above 1609 m only miles are shown; above 30 m both units are
                    // shown on two lines; otherwise only feet. For example, 100 m gives "0.06 mi"
                    // and "328.08 ft".
                    if (distance > 1609) formatter_two_dec.format((distance / 1609.344f).toDouble()) + " mi" else if (distance > 30) formatter_two_dec.format(
                        (distance / 1609.344f).toDouble()
                    ) + " mi\n" + formatter_two_dec.format(max(0.0, (distance / 0.3048f).toDouble())) + " ft" else formatter_two_dec.format(
                        max(0.0, (distance / 0.3048f).toDouble())
                    ) + " ft"
                }
            } else if (type === MeasureType.AREA) {
                // The old polygon is always removed first. A new one is drawn only when there are
                // three or more points, so with fewer points the area is 0 and no fill is shown.
                if (areaOverlay != null) areaOverlay!!.remove()
                val area: Double
                if (trace.size >= 3) {
                    // computeArea returns square meters for the closed ring of trace points.
                    area = SphericalUtil.computeArea(trace)
                    areaOverlay = googleMap!!.addPolygon(
                        PolygonOptions().addAll(
                            trace
                        ).strokeWidth(0f).fillColor(COLOR_POINT)
                    )
                } else {
                    area = 0.0
                }
                // For example, 10,000 m² shows as "10,000 m²" in metric and as 10000 / 0.09290304
                // ≈ "107,639 ft²" in imperial. Square kilometers are used above 1,000,000 m² and
                // square miles from 2,589,989 m².
                formattedString = if (metric) {
                    if (area > 1000000) formatter_two_dec.format(
                        max(
                            0.0,
                            area / 1000000
                        )
                    ) + " km\u00b2" else formatter_no_dec.format(max(0.0, area)) + " m\u00b2"
                } else {
                    if (area >= 2589989) formatter_two_dec.format(
                        max(
                            0.0,
                            area / 2589988.110336
                        )
                    ) + " mi\u00b2" else formatter_no_dec.format(max(0.0, area / 0.09290304)) + " ft\u00b2"
                }
            } else {
                formattedString = "not yet supported"
            }
            return formattedString
        }

    /**
     * Switching to distance drops the polygon here. Switching to area needs no extra step, because
     * updateValueText redraws the polygon through the getter.
     */
    fun changeType(t: MeasureType) {
        if (t === MeasureType.DISTANCE) {
            if (areaOverlay != null) areaOverlay!!.remove()
        }
        type = t
        updateValueText()
    }

    /**
     * Renders the view into a bitmap of its current size and writes it as a full-quality JPEG
     * named by the current millisecond time. On Android 10 (Q) and below the file goes to a
     * Screenshots folder under the external storage root; on later versions it goes to the app's
     * own external screenshots directory. Any exception is only printed.
     */
    private fun loadBitmapFromView(v: View) {
        try {
            val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            v.draw(c)
            //Save bitmap
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val fileName: String = System.currentTimeMillis().toString() + ".jpg"
                val screenShots =
                    File(Environment.getExternalStorageDirectory().toString() + "/Screenshots")
                // Saving stops with a toast only when the folder is missing and cannot be created.
                if (!screenShots.exists() && !screenShots.mkdirs()) {

                    Toast.makeText(
                        MyApplication.context,
                        "Something went wrong while saving screenshot",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val f = File(screenShots, fileName)
                val fos = FileOutputStream(f)
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
                Toast.makeText(
                    MyApplication.context,
                    "Screenshot saved at: " + f.absolutePath,
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                val fileName: String = System.currentTimeMillis().toString() + ".jpg"
                val screenShotsDir =
                    MyApplication.context!!.getExternalFilesDir(Environment.DIRECTORY_SCREENSHOTS)
                // getExternalFilesDir can return null, for example when shared storage is not
                // available, so that case ends in the error toast.
                if (screenShotsDir != null) {
                    if (!screenShotsDir.exists() && !screenShotsDir.mkdirs()) {
                        Toast.makeText(
                            MyApplication.context,
                            "Something went wrong while saving screenshot",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val file: File = File(screenShotsDir, fileName)
                    val fos = FileOutputStream(file)
                    b.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.close()

                    Toast.makeText(
                        MyApplication.context,
                        "Screenshot saved at: " + file.absolutePath,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        MyApplication.context,
                        "Something went wrong while saving screenshot",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setZoomIn() {
        if (googleMap != null) {
            // Each press steps the zoom by 2, cut at the map's limits.
            zoomLevel = minOf(zoomLevel + 2, googleMap!!.maxZoomLevel)
            if (zoomLevel <= googleMap!!.maxZoomLevel) {
                googleMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
            }
        }
    }

    fun setZoomOut() {
        if (googleMap != null) {
            // Mirrors zoom-in: steps down by 2 but never below the map's minimum, so 17 becomes
            // 15.
            zoomLevel = maxOf(zoomLevel - 2, googleMap!!.minZoomLevel)
            if (zoomLevel >= googleMap!!.minZoomLevel) {
                googleMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
            }
        }
    }

    fun setDefaultMap() {
        if (googleMap != null) {
            // Each map-type button only changes the base tiles; markers, lines and the polygon
            // stay in place.
            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
    }

    fun setSatteliteMap() {
        if (googleMap != null) {
            googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
    }

    fun setTerrainMap() {
        if (googleMap != null) {
            googleMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        }
    }

    fun setCurrentLocation() {
        if (googleMap != null) {
            // Clears every overlay and the measured points, then re-adds the location pin.
            clear()
            moveToSelectedLocation(LatLng(MyLocation.latitude, MyLocation.longitude))
        }
    }

    private val adCount = -1

    /**
     * draws the drawable into a bitmap of its intrinsic size
     */
    fun getBitmapFromDrawable(context: Context?, @DrawableRes icon: Int): Bitmap {
        // The bounds are set to the full canvas because a drawable draws nothing until its bounds
        // are set. Without this call onMapReady would get an empty marker icon.
        val drawable: Drawable? = ContextCompat.getDrawable(context!!, icon)
        val bmp = Bitmap.createBitmap(
            drawable!!.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bmp
    }
}
