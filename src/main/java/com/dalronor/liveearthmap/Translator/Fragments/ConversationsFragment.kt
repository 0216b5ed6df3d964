/*
 * Lists the saved conversations from DataBaseConversation in a ConversationHistoryAdapter and acts
 * on the adapter's three callbacks. Edit opens a rename dialog, delete removes the row, and a row
 * tap opens ConversationActivity for that conversation. The database and adapter live in the
 * companion and are created in onCreateView, so updateData can reload the list from anywhere once
 * a view has been built. Every change re-reads the whole table and swaps it in through filterList
 * rather than updating a single row.
 */
package com.dalronor.liveearthmap.Translator.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dalronor.liveearthmap.Constants
import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.Translator.ConversationActivity
import com.dalronor.liveearthmap.Translator.DataBases.Conversation
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseConversation
import com.dalronor.liveearthmap.databinding.FragmentConversationsBinding

class ConversationsFragment : Fragment(),
    ConversationHistoryAdapter.OnConversationClickListener {
    var binding: FragmentConversationsBinding? = null

    /**
     * These fields are shared by every instance of the fragment, and each onCreateView overwrites
     * them.
     */
    companion object {
        private var dataBaseConversation: DataBaseConversation? = null
        fun getDataBaseConversation(): DataBaseConversation? {
            return this.dataBaseConversation
        }

        fun setDataBaseConversation(dataBase: DataBaseConversation?) {
            this.dataBaseConversation = dataBase
        }

        private var adapter: ConversationHistoryAdapter? = null

        fun getAdapter(): ConversationHistoryAdapter? {
            return this.adapter
        }

        fun setAdapter(adapter: ConversationHistoryAdapter?) {
            this.adapter = adapter
        }


        /**
         * Reloads the full table into the adapter. While the database is still null, before any
         * onCreateView has run, it does nothing.
         */
        fun updateData() {
            val allConversation = dataBaseConversation?.allConversation

            if (dataBaseConversation != null) {
                adapter!!.filterList(allConversation!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationsBinding.inflate(inflater, container, false)

        try {
            // requireActivity throws when the fragment is not attached. The catch below then
            // returns the view with no adapter on the list.
            dataBaseConversation = requireActivity().let { DataBaseConversation(it) }
            val allConversation = dataBaseConversation!!.allConversation

            adapter =
                ConversationHistoryAdapter(allConversation, this@ConversationsFragment)
            binding!!.list.adapter = adapter
        } catch (e: Exception) {
        }

        return binding!!.root
    }


    override fun onEditClick(position: Int, conversationList: List<Conversation>?) {
        // The position and list come from the holder at click time, so the position indexes that
        // same list.
        val name = conversationList!![position].conversation_name
        // The id is turned into a String because showDialogues and updateConversation take it in
        // that form.
        showDialogues(conversationList[position].id.toString(), name)
    }

    /**
     * Writes the new name, then reloads every row so the renamed one shows it.
     */
    fun editConversationName(id: String?, name: String?) {
        dataBaseConversation!!.updateConversation(id!!, name!!)
        val allConversation = dataBaseConversation!!.allConversation
        adapter!!.filterList(allConversation)
    }

    override fun onDeleteClick(position: Int, conversationList: List<Conversation>?) {
        // Positions after the deleted row shift down by one, so the whole list is reloaded rather
        // than patched.
        dataBaseConversation!!.deleteConversation(conversationList!![position].id.toLong())
        val allConversation = dataBaseConversation!!.allConversation
        adapter!!.filterList(allConversation)
    }

    override fun onClick(position: Int, conversationList: List<Conversation>?) {
        val intent = Intent(context, ConversationActivity::class.java)
        // The id travels under the Constants.conversation_id key for ConversationActivity to read.
        intent.putExtra(Constants.conversation_id, conversationList!![position].id)
        startActivity(intent)
    }

    /**
     * Save keeps the dialog open and shows a toast when the field is empty. Otherwise it renames
     * and dismisses.
     */
    fun showDialogues(id: String?, name: String?) {

        // The view is inflated with no parent because the dialog attaches it through setView.
        val view = layoutInflater
            .inflate(R.layout.edit_dialogue, null)
        val dialog =
            AlertDialog.Builder(requireContext())
                .create()
        dialog.setCancelable(true)

        val edt_conversation_name = view?.findViewById<EditText>(R.id.edt_conversation_name)
        val cancel = view?.findViewById<TextView>(R.id.cancel)
        val save = view?.findViewById<TextView>(R.id.save)
        edt_conversation_name!!.setText(name)
        cancel!!.setOnClickListener {
            dialog.dismiss()
        }

        save!!.setOnClickListener {
            val name = edt_conversation_name.text.toString()
            // Only an empty string is refused. A name of just spaces, such as "  ", is saved as it
            // is.
            if (name.isNotEmpty()) {
                editConversationName(id, name)
                dialog.dismiss()

            } else {
                Toast.makeText(context, "please enter name!", Toast.LENGTH_SHORT).show()
            }

        }
        dialog.setView(view)  /// before dialog.show();

        dialog.show()

    }

}
