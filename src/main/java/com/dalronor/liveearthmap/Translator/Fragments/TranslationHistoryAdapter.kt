/*
 * Shows saved translations as rows in a RecyclerView and passes row taps back to a listener. Each
 * holder is built from one row layout; binding fills its three text views from a Translation and
 * picks a star icon from is_favorite. Each ViewHolder handles clicks for its favorite icon, its
 * delete icon and the whole row, and forwards the holder position plus its list reference to
 * OnTranslationClickListener. Data is replaced through filterList, which swaps the list and forces
 * a full rebind.
 */
package com.dalronor.liveearthmap.Translator.Fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.Translator.DataBases.Translation

class TranslationHistoryAdapter(var translationList: MutableList<Translation>,var mOnTranslationClickListener: OnTranslationClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var x = 0
    /**
     * Each holder receives the adapter's list as it is at creation time, plus the shared listener.
     * onBindViewHolder later replaces that list reference.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_translation, parent, false),
            translationList,
            mOnTranslationClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so it returns 0 for every row and only the else
        // branch runs.
        when (getItemViewType(position)) {
            else -> {
                holder as ViewHolder
                // recycled holders must click through to the current list, not the one they were created with
                holder.translationList = translationList
                val from_to = translationList[position].translation_name
                val text_from = translationList[position].text
                val text_to = translationList[position].translated
                holder.from_to.text = from_to
                holder.text_from.text = text_from
                holder.text_to.text = text_to

                // Only the value 1 counts as favorite. A value of 0, or any other value, shows the
                // pink star.
                if (translationList[position].is_favorite == 1) {
                    holder.favorite.setImageResource(R.drawable.ic_star_green)
                } else {
                    holder.favorite.setImageResource(R.drawable.ic_star_pink)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return translationList.size
    }
    /**
     * Swaps in the new list reference instead of copying items. notifyDataSetChanged rebinds every
     * visible row, and that rebind also hands the new list to each holder.
     */
    fun filterList(filteredList: MutableList<Translation>) {
        translationList = filteredList
        notifyDataSetChanged()
    }
    class ViewHolder( v: View, var translationList : MutableList<Translation>,
                      var onTranslationClickListener: OnTranslationClickListener
                    ) : RecyclerView.ViewHolder(v),View.OnClickListener {
        var from_to :TextView = v.findViewById<TextView>(R.id.from_to)
        var text_from :TextView = v.findViewById<TextView>(R.id.text_from)
        var text_to :TextView = v.findViewById<TextView>(R.id.text_to)

        var favorite :ImageView = v.findViewById<ImageView>(R.id.favorite)
        var delete :ImageView = v.findViewById<ImageView>(R.id.delete)

        init {
            favorite.setOnClickListener(this)
            delete.setOnClickListener(this)
            v.setOnClickListener(this)
        }

        /**
         * The favorite and delete ids go to their own callbacks. Any other id, which here can only
         * be the row root, counts as a plain row tap.
         */
        override fun onClick(v: View) {
            when(v.id){
                R.id.favorite->
                {
                    onTranslationClickListener
                        .onFavoriteClick(adapterPosition,translationList)
                }
                R.id.delete->
                {
                    onTranslationClickListener
                        .onDeleteClick(adapterPosition,translationList)
                }
                else->{
                    onTranslationClickListener
                        .onClick(adapterPosition,translationList)
                }
            }
        }

    }
    interface OnTranslationClickListener {
        fun onClick(position: Int, translationList : MutableList<Translation>?)
        fun onFavoriteClick(position: Int, translationList : MutableList<Translation>?)
        fun onDeleteClick(position: Int, translationList : MutableList<Translation>?)
    }

    companion object

}
