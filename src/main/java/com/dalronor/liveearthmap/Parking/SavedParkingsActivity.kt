/*
 * Lists the saved parking points from the view model and carries out the row actions the adapter
 * reports. These are: open a route in Google Maps after a dialog, copy the name and address, share
 * a text with a maps link, share only the link, or delete. Points arrive through the observed
 * getAllParkingPoints data, and each non-empty list builds a fresh PinParkingAdapter and inflates
 * the native ad again. Deletion adds a one-off observer that swaps in a new adapter once the
 * deleted point is gone.
 */
package com.dalronor.liveearthmap.Parking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.app.Dialog
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalronor.liveearthmap.RoomDBMVVM.ParkingPoints
import com.dalronor.liveearthmap.RoomDBMVVM.SpeedoMeterViewModel
import com.dalronor.liveearthmap.adsMonatization.NativeAds
import com.dalronor.liveearthmap.databinding.ActivitySavedParkingsBinding
import com.dalronor.liveearthmap.utils.All_Dialogs
import com.dalronor.liveearthmap.utils.PlacesClickListener

import kotlin.text.trimIndent

class SavedParkingsActivity : AppCompatActivity(), PinParkingAdapter.OnParkingClickListener {
    lateinit var binding: ActivitySavedParkingsBinding
    val speedViewModel: SpeedoMeterViewModel by viewModels()
    var adapter: PinParkingAdapter? = null
    /**
     * Set to this in onCreate, so listener!! does not fail after that.
     */
    var listener: SavedParkingsActivity? = null
    /**
     * Hold the last chosen point's coordinates. The dialog callback reads them when its button is
     * tapped, not when the dialog is created.
     */
    var lat = 0.0
    var lng = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = this
        binding = ActivitySavedParkingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.savedParkingList.layoutManager = LinearLayoutManager(this)
        // A null or empty list is skipped, so the list keeps whatever adapter it already had, or
        // none at all.
        speedViewModel.getAllParkingPoints().observe(this) { parkingPoints ->
            if (parkingPoints != null && !parkingPoints.isEmpty()) {
                adapter = PinParkingAdapter(parkingPoints, listener!!)
                binding.savedParkingList.adapter = adapter
                adsConfigs()
            }
        }
    }

    /**
     * The ad is inflated only when NativeAds.innerNative already holds one; otherwise amNative is
     * left as it is.
     */
    fun adsConfigs() {
        if (NativeAds.innerNative != null) {
            NativeAds.getInstance()
                .inflateAmNative(this, NativeAds.innerNative!!, binding.amNative)
        }
    }

    override fun onNavigateClick(position: Int, parkingPointsList: List<ParkingPoints>?) {
        // position indexes the adapter's shared list, and the !! throws if that list is null.
        lat = parkingPointsList?.get(position)!!.lat
        lng = parkingPointsList?.get(position)!!.lng

        All_Dialogs.showNearbyParkingDialog(
            this@SavedParkingsActivity,
            this@SavedParkingsActivity,
            object : PlacesClickListener {
                override fun onClick(dialogs: Dialog) {
                    // For example, lat 12.5 and lng 3.25 give daddr=12.5,3.25. The intent starts
                    // only if Google Maps can handle it, and the dialog is dismissed in either
                    // case.
                    val gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=$lat," + lng)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    if (mapIntent.resolveActivity(packageManager) != null) {
                        startActivity(mapIntent)
                    }
                    if (dialogs.isShowing) {
                        dialogs.dismiss()
                    }
                }
            })


    }

    override fun onCopyClick(position: Int, parkingPointsList: List<ParkingPoints>?) {
        // For name "Home" and address "Main St", the clip holds "Home" and "Main St" on two lines.
        val text = parkingPointsList!![position].name +
                "\n" +
                parkingPointsList[position].address
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this@SavedParkingsActivity, "Location copied", Toast.LENGTH_SHORT).show()
    }

    override fun onShareClick(position: Int, parkingPointsList: List<ParkingPoints>?) {
        val s = Intent(Intent.ACTION_SEND)
        s.type = "text/plain"
        // The shared text is three lines: "Name: …", "Address: …" and this link, for example
        // q=12.5,3.25.
        val sh = "https://www.google.com/maps/?q=" +
                parkingPointsList!![position].lat +
                "," + parkingPointsList[position].lng
        val shareSub = "Name: " + parkingPointsList[position].name +
                "\n" + "Address: " + parkingPointsList[position].address +
                "\n" +
                sh
        s.putExtra(Intent.EXTRA_TEXT, shareSub.trimIndent())
        startActivity(Intent.createChooser(s, "Share With?"))
    }

    override fun onSharePinClick(position: Int, parkingPointsList: List<ParkingPoints>?) {
        val s = Intent(Intent.ACTION_SEND)
        s.type = "text/plain"
        // This is the same link as in onShareClick, sent without the name and address.
        val shareSub =
            "https://www.google.com/maps/?q=${parkingPointsList!![position].lat},${parkingPointsList[position].lng}"
        s.putExtra(Intent.EXTRA_TEXT, shareSub.trimIndent())
        startActivity(Intent.createChooser(s, "Share With?"))
    }

    override fun onDeleteClick(position: Int, parkingPointsList: List<ParkingPoints>?) {
        // The observer registered in onCreate also stays active, so if the list is still non-empty
        // after the delete, it replaces the adapter as well.
        val deleted = parkingPointsList?.get(position)!!
        speedViewModel.deleteParkingPoint(deleted)
        // Unlike onCreate, this observer also accepts an empty list, so deleting the last point
        // clears the rows. It waits for the first list without the point, then leaves, so the
        // toast shows once for this deletion.
        val allParkingPoints = speedViewModel.getAllParkingPoints()
        allParkingPoints.observe(this, object : Observer<List<ParkingPoints>> {
            override fun onChanged(parkingPoints: List<ParkingPoints>) {
                if (parkingPoints.any { it.id == deleted.id }) return
                allParkingPoints.removeObserver(this)
                adapter = PinParkingAdapter(parkingPoints, listener!!)
                binding.savedParkingList.adapter = adapter
                adapter!!.notifyDataSetChanged()
                Toast.makeText(this@SavedParkingsActivity, "Parking Point Deleted!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
