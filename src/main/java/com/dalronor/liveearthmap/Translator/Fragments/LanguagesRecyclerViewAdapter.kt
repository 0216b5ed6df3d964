/*
 * Binds Language rows to a RecyclerView and reports taps back to an OnLanguageClickListener.
 * mValues holds the rows currently shown, and filterList swaps it for a narrowed list. Each
 * ViewHolder reads mValues at its adapter position when tapped, so a reported position and name
 * always come from the list on screen.
 */
package com.dalronor.liveearthmap.Translator.Fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalronor.liveearthmap.R
import java.util.ArrayList

class LanguagesRecyclerViewAdapter(
    private var mValues: ArrayList<Language>,
    var languageClickListener: OnLanguageClickListener
) : RecyclerView.Adapter<LanguagesRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_languages,parent,false))
    }

    /**
     * Any exception while binding is logged with its position instead of stopping the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.mItem = mValues[position]
            Log.d(LOG,"${holder.mItem!!.name} code: ${holder.mItem!!.code}")
            holder.mName.text = holder.mItem!!.name
        } catch (e :Exception) {
            Log.e(LOG,e.message+ " : position=$position")
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Replaces the shown list reference and redraws every row; the caller keeps its own full list
     * to filter from again.
     */
    fun filterList(filteredList: ArrayList<Language>) {
        mValues = filteredList
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView),View.OnClickListener {
        val mName: TextView = mView.findViewById(R.id.name)
        var mItem: Language? = null

        init {
            mView.setOnClickListener { v -> onClick(v)  }
        }
        override fun toString(): String {
            return super.toString() + " '" + mName.text + "'"
        }

        /**
         * NO_POSITION occurs when the row has been removed or the data is being reset, and such
         * taps are dropped.
         */
        override fun onClick(v: View) {
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            languageClickListener.onLanguageClick(position,mValues[position].name,mValues[position].code)
        }
    }

    interface OnLanguageClickListener {
        fun onLanguageClick(position: Int,name: String?,code: String?)
    }

    companion object {
        private const val LOG = "LanguagesRecycler"
    }
}
