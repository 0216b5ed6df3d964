package com.dalronor.liveearthmap.Translator.Fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.Translator.DataBases.Conversation

/**
 * Shows one row per Conversation. Row, edit and delete clicks go to the listener with the row's
 * position and the current list, which each bind hands to the holder.
 */
class ConversationHistoryAdapter(
    var conversationList: List<Conversation>,
    var mOnConversationClickListener: OnConversationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var x = 0

    companion object

    interface OnConversationClickListener {
        fun onEditClick(position: Int, conversationList: List<Conversation>?)
        fun onDeleteClick(position: Int, conversationList: List<Conversation>?)
        fun onClick(position: Int, conversationList: List<Conversation>?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_conversation, parent, false)
        return ViewHolder(view, conversationList, mOnConversationClickListener)
    }

    /**
     * There is only one row type, so every holder is cast to ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            else -> {
                val viewHolder = holder as ViewHolder
                // recycled holders must click through to the current list, not the one they were created with
                viewHolder.conversationList = conversationList
                val name = conversationList[position].conversation_name
                val language = conversationList[position].conversation_languages
                val time = conversationList[position].created_at


                viewHolder.name.text = name
                viewHolder.languages.text = language
                viewHolder.created_at.text = time

            }
        }
    }

    override fun getItemCount(): Int {

        return conversationList.size
    }

    /**
     * Swaps in the whole list and redraws every row. There is no per-item diffing, so rows are not
     * animated.
     */
    fun filterList(filteredList: List<Conversation>) {
        conversationList = filteredList
        notifyDataSetChanged()
    }

    /**
     * The row root and the edit and delete icons all share one onClick, which branches on the view
     * id.
     */
    class ViewHolder(
        v: View,
        var conversationList: List<Conversation>,
        var onConversationClickListener: OnConversationClickListener
    ) :
        RecyclerView.ViewHolder(v), View.OnClickListener {

        var name: TextView
        var languages: TextView
        var created_at: TextView

        var edit: ImageView
        var delete: ImageView

        init {
            name = v.findViewById(R.id.name)
            languages = v.findViewById(R.id.languages)
            created_at = v.findViewById(R.id.created_at)


            edit = v.findViewById(R.id.edit)
            delete = v.findViewById(R.id.delete)

            edit.setOnClickListener(this)
            delete.setOnClickListener(this)
            v.setOnClickListener(this)
        }

        /**
         * Any view id other than edit or delete, including the row root, counts as a plain row
         * click. A tap while the row has no position (adapterPosition -1) is ignored.
         */
        override fun onClick(v: View) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when (v.id) {
                R.id.edit -> {
                    onConversationClickListener.onEditClick(adapterPosition, conversationList)
                }
                R.id.delete -> {
                    onConversationClickListener.onDeleteClick(adapterPosition, conversationList)
                }
                else -> {
                    onConversationClickListener.onClick(adapterPosition, conversationList)
                }
            }
        }
    }
}
