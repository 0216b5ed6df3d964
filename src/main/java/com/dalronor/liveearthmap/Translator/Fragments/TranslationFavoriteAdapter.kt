/*
 * Lists saved Translation records and routes taps to an OnTranslationClickListener. Each row shows
 * the record's name, source text and translated text. Every ViewHolder keeps its own reference to
 * the adapter's list and sends the listener that list together with its adapter position, so the
 * receiver indexes the same list the row was drawn from. filterList replaces translationList and
 * redraws everything, and onBindViewHolder then refreshes each holder's reference.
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

class TranslationFavoriteAdapter(
    var translationList: List<Translation>,
    var mOnTranslationClickListener: OnTranslationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var x = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The holder keeps the list reference passed here and gives it to the listener with the
        // adapter position; each bind hands it the current list.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_item_favorite,
                parent,
                false
            ), translationList, mOnTranslationClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItemViewType(position)

        val myViewHolder: ViewHolder = holder as ViewHolder
        // recycled holders must click through to the current list, not the one they were created with
        myViewHolder.translationList = translationList
        // All three shown fields come unchanged from the same record at position.
        val from_to = translationList[position].translation_name
        val text_from = translationList[position].text
        val text_to = translationList[position].translated

        myViewHolder.from_to.text = from_to
        myViewHolder.text_from.text = text_from
        myViewHolder.text_to.text = text_to
    }

    override fun getItemCount(): Int {
        return translationList.size
    }

    /**
     * Only the reference changes, and the caller builds the narrowed list; positions reported
     * after this index into the new list.
     */
    fun filterList(filteredList: List<Translation>) {
        translationList = filteredList
        notifyDataSetChanged()
    }

    /**
     * Looks up the row's text and icon views once and registers itself as the click handler for
     * the favorite icon, the delete icon and the whole row.
     */
    class ViewHolder(
        v: View,
        translationList: List<Translation>,
        onTranslationClickListener: OnTranslationClickListener
    ) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var from_to: TextView
        var text_from: TextView
        var text_to: TextView
        var favorite: ImageView
        var delete: ImageView
        var onTranslationClickListener: OnTranslationClickListener
        var translationList: List<Translation>

        init {
            from_to = v.findViewById(R.id.from_to)
            text_from = v.findViewById(R.id.text_from)
            text_to = v.findViewById(R.id.text_to)
            favorite = v.findViewById(R.id.favorite)
            delete = v.findViewById(R.id.delete)
            this.onTranslationClickListener = onTranslationClickListener
            this.translationList = translationList
            favorite.setOnClickListener(this)
            delete.setOnClickListener(this)
            v.setOnClickListener(this)
        }

        /**
         * Dispatches on the tapped view's id: the favorite and delete icons get their own
         * callbacks, and a tap anywhere else on the row goes to onClick.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.favorite -> onTranslationClickListener.onFavoriteClick(adapterPosition, translationList)
                R.id.delete -> onTranslationClickListener.onDeleteClick(adapterPosition, translationList)
                else -> onTranslationClickListener.onClick(adapterPosition, translationList)
            }
        }
    }

    companion object
    /**
     * Each callback receives the adapter position plus the list the row belongs to, so an
     * implementation reads translationList[position] rather than keeping its own copy. The list
     * parameter is nullable, though the holder always passes a non-null list.
     */
    interface OnTranslationClickListener {
        fun onFavoriteClick(position: Int,translationList: List<Translation>?)
        fun onDeleteClick(position: Int,translationList: List<Translation>?)
        fun onClick(position: Int,translationList: List<Translation>?)
    }
}
