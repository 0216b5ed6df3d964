/*
 * Shows saved parking points as rows, each with an address and five action buttons, and hands
 * every tap to an OnParkingClickListener along with the row position and the list. The constructor
 * writes its list into a companion field. Binding, item count and clicks all read that one field,
 * so every instance of the adapter works from the list given to the adapter built last. The
 * activity that shows the rows builds a new adapter for each new list it gets.
 */
package com.dalronor.liveearthmap.Parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingPoints

class PinParkingAdapter(
    parkingPointsList: List<ParkingPoints>,
    var mOnParkingClickListener: OnParkingClickListener
) :
    RecyclerView.Adapter<PinParkingAdapter.ViewHolder>() {
    /**
     * Each callback gets the tapped row's adapter position and the shared list, and the receiver
     * looks up the point itself.
     */
    interface OnParkingClickListener {
        fun onNavigateClick(position: Int, parkingPointsList: List<ParkingPoints>?)
        fun onCopyClick(position: Int, parkingPointsList: List<ParkingPoints>?)
        fun onShareClick(position: Int, parkingPointsList: List<ParkingPoints>?)
        fun onSharePinClick(position: Int, parkingPointsList: List<ParkingPoints>?)
        fun onDeleteClick(position: Int, parkingPointsList: List<ParkingPoints>?)
    }

    /**
     * One listener object serves all five buttons. It is registered once per holder in init, and
     * onClick tells the buttons apart by view id.
     */
    class ViewHolder(v: View, var onParkingClickListener: OnParkingClickListener) :
        RecyclerView.ViewHolder(v), View.OnClickListener {
        var address: TextView = v.findViewById<TextView>(R.id.address)
        var navigate: TextView = v.findViewById<TextView>(R.id.navigate)
        var copy: TextView = v.findViewById<TextView>(R.id.copy)
        var share: TextView = v.findViewById<TextView>(R.id.share)
        var share_pin: TextView = v.findViewById<TextView>(R.id.share_pin)
        var delete: ImageView = v.findViewById<ImageView>(R.id.delete)

        init {
            navigate.setOnClickListener(this)
            copy.setOnClickListener(this)
            share.setOnClickListener(this)
            share_pin.setOnClickListener(this)
            delete.setOnClickListener(this)
        }

        /**
         * adapterPosition is read at tap time, so it follows rows that have moved since they were
         * bound. The when has no else branch, so a view with any other id does nothing.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.navigate -> onParkingClickListener.onNavigateClick(
                    adapterPosition,
                    parkingPointsList
                )
                R.id.copy -> onParkingClickListener.onCopyClick(adapterPosition, parkingPointsList)
                R.id.share -> onParkingClickListener.onShareClick(adapterPosition, parkingPointsList)
                R.id.share_pin -> onParkingClickListener.onSharePinClick(
                    adapterPosition,
                    parkingPointsList
                )
                R.id.delete -> onParkingClickListener.onDeleteClick(
                    adapterPosition,
                    parkingPointsList
                )

            }
        }
    }

    init {
        // The list is kept in the companion so the view holders can pass it to the listener
        Companion.parkingPointsList = parkingPointsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_items_parking, parent, false)
        return ViewHolder(view, mOnParkingClickListener)
    }

    /**
     * Only the address is bound here. The buttons keep the listener set when the holder was made,
     * so a recycled row needs no new wiring.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = parkingPointsList[position]
        holder.address.text = data.address
    }

    override fun getItemCount(): Int {
        return parkingPointsList.size
    }

    /**
     * Reading this before any adapter has been built throws, but each instance's init sets it
     * before any other member runs.
     */
    companion object {
        private lateinit var parkingPointsList: List<ParkingPoints>
    }
}
