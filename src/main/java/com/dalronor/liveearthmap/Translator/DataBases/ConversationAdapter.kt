/*
 * Shows a list of Message items in a RecyclerView, choosing one of two row layouts by each
 * message's type and passing row taps to a listener. getItemViewType maps the type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the original and
 * translated text. Each ViewHolder keeps its own reference to the list and the listener. It
 * reports a tap with its adapter position and that list, so the listener indexes the same list the
 * row was bound from.
 */
package com.dalronor.liveearthmap.Translator.DataBases

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalronor.liveearthmap.R

class ConversationAdapter(
    var conversationList: List<Message>, var mOnConversationClickListener: OnConversationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var ITEM_TYPE_LEFT = 0
    private val ITEM_TYPE_RIGHT = 1
    var x = 0

    /**
     * Type "left" in any letter case gives 0, for example "LEFT" or "Left"; "right", an empty
     * string or any other value gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (conversationList[position].type.equals("left", ignoreCase = true)) ITEM_TYPE_LEFT else ITEM_TYPE_RIGHT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = if (viewType == ITEM_TYPE_LEFT) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_conversation_left, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_conversation_right, parent, false)
        }
        return ViewHolder(view, conversationList, mOnConversationClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // recycled holders must click through to the current list, not the one they were created with
        (holder as ViewHolder).conversationList = conversationList
        val conversation: Message
        // Both branches bind the same two fields. Only the layout differs between the two sides,
        // and onCreateViewHolder has already picked it by view type.
        if (getItemViewType(position) == ITEM_TYPE_LEFT) {
            conversation = conversationList[position]
            holder.text.text = conversation.text
            holder.translated_text.text = conversation.translated
        } else {
            conversation = conversationList[position]
            holder.text.text = conversation.text
            holder.translated_text.text = conversation.translated
        }
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }


    /**
     * This replaces the list as a whole; ViewHolders that already exist take it on their next bind.
     */
    fun filterList(filteredList: List<Message>) {
        conversationList = filteredList
        notifyDataSetChanged()
    }

    interface OnConversationClickListener {
        fun onConversationClick(
            position: Int,
            messageList: List<Message>
        )
    }

    class ViewHolder(
        v: View,
        var conversationList: List<Message>,
        var onConversationClickListener: OnConversationClickListener
    ) : RecyclerView.ViewHolder(
        v
    ), View.OnClickListener {
        /**
         * Both row layouts must contain views with these ids. The holder looks them up once when
         * it is created and reuses them on every bind.
         */
        var text: TextView = v.findViewById(R.id.text)
        var translated_text: TextView = v.findViewById(R.id.translated_text)

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter change is
            // still pending, so the listener may receive that value.
            onConversationClickListener.onConversationClick(adapterPosition, conversationList)
        }
    }

    companion object
}
