/*
 * Stores translated conversations in a local SQLite database with two tables: one row per
 * conversation and one row per message. A message is linked to its conversation by its cm_id
 * column, which holds the conversation's c_id. SQLiteOpenHelper builds both tables on first open,
 * and on a version change it drops and rebuilds them. Callers create a conversation together with
 * its first message and add more with insertMessage. They read messages per conversation with
 * getAllMessages, list conversations with allConversation, and remove rows with the delete
 * methods. Every row gets a local-time text timestamp from dateTime.
 */
package com.dalronor.liveearthmap.Translator.DataBases

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DataBaseConversation(var mContext: Context) :
    SQLiteOpenHelper(mContext, DATABASE_NAME, null, DATABASE_VERSION) {
    init {
        Log.d(LOG, "Constructor: " + LOG)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_MESSAGE)
        db.execSQL(CREATE_TABLE_CONVERSATION)
        Log.d(LOG, LOG + ": onCreate")
    }

    /**
     * Any version change wipes every stored conversation and message. Both tables are dropped
     * before onCreate rebuilds them empty.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_MESSAGE") // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS $TABLE_CONVERSATION") // Drop older table if existed
        onCreate(db) // Create tables again
        Log.d(LOG, LOG + ": onUpgrade")
    }

    fun logMessage(message: Message){
        Log.d(LOG, "logMessage: M_id: " + message.m_id)
        Log.d(LOG, "logMessage: C_id: " + message.c_id)
        Log.d(LOG, "logMessage: Text: " + message.text)
        Log.d(LOG, "logMessage: Translated: " + message.translated)
        Log.d(LOG, "logMessage: Translation_name: " + message.translation_name)
        Log.d(LOG, "logMessage: Translate_from: " + message.translate_from)
        Log.d(LOG, "logMessage: Translate_to: " + message.translate_to)
        Log.d(LOG, "logMessage: Created_at: " + message.created_at)
    }

    fun logConversation(conversation: Conversation){
        Log.d(LOG, "logConversation: C_id: " + conversation.id)
        Log.d(LOG, "logConversation: Created_at: " + conversation.created_at)
        Log.d(LOG, "logConversation: Name: " + conversation.conversation_name)
        Log.d(LOG, "logConversation: Languages: " + conversation.conversation_languages)
    }
    fun createConversation(conversation: Conversation, message: Message): Long {
        logConversation(conversation)
        logMessage(message)
        val db = writableDatabase
        val values = ContentValues()
        values.put(CONVERSATION_NAME, conversation.conversation_name)
        values.put(CONVERSATION_LANGUAGES, conversation.conversation_languages)
        values.put(CREATED_AT, dateTime)
        // c_id is an INTEGER PRIMARY KEY, so SQLite assigns it, and the row id returned here
        // equals the new conversation's c_id. The message below is then stored under it.
        val row_id = db.insert(TABLE_CONVERSATION, null, values)
        if (row_id != -2L) {
            message.c_id = row_id.toInt()
            insertMessage(message)
        }
        Log.d(LOG, "createConversation: row_id" + row_id)
        return row_id
    }
    /**
     * Writes one message under message.c_id and leaves m_id for SQLite to assign. Any exception is
     * caught and -1 is returned, which is the same value db.insert gives when an insert fails.
     */
    fun insertMessage(message: Message): Long {
        var row_id: Long = -1
        try {
            val db = writableDatabase
            val values = ContentValues()
            values.put(TEXT, message.text)
            values.put(TRANSLATED_TEXT, message.translated)
            values.put(TRANSLATION_NAME, message.translation_name)
            values.put(TRANSLATE_FROM, message.translate_from)
            values.put(TRANSLATE_TO, message.translate_to)
            values.put(TYPE, message.type)
            values.put(CREATED_AT, dateTime)
            values.put(KEY_CONVERSATION_ID, message.c_id)
            row_id = db.insert(TABLE_MESSAGE, null, values)
            Log.d(LOG, "insertMessage: row_id" + row_id)
        } catch (e: Exception) {
        }
        return row_id
    }

    fun getAllMessages(c_id: Int): List<Message> {
        val messageList: MutableList<Message> = ArrayList()
        // The id is bound as a string parameter. The INTEGER affinity of cm_id still makes it
        // compare as a number, so "5" matches rows whose cm_id is 5.
        val selectQuery = "SELECT  * FROM $TABLE_MESSAGE WHERE $KEY_CONVERSATION_ID=?"
        Log.d(
            LOG, selectQuery
        )
        val db = readableDatabase
        val c =
            db.rawQuery(selectQuery, arrayOf("" + c_id))
        // moveToFirst returns false on an empty result, so an unknown c_id gives an empty list
        // rather than an error.
        if (c.moveToFirst()) {
            do {
                val message = Message()
                // Columns are read by name through getColumnIndex, so the column order in
                // CREATE_TABLE_MESSAGE does not matter here.
                message.m_id = c.getInt(c.getColumnIndex(MESSAGE_ID))
                message.c_id = c.getInt(c.getColumnIndex(KEY_CONVERSATION_ID))
                message.c_id = c.getInt(c.getColumnIndex(KEY_CONVERSATION_ID))
                message.text = c.getString(c.getColumnIndex(TEXT))
                message.translated = c.getString(c.getColumnIndex(TRANSLATED_TEXT))
                message.translation_name = c.getString(c.getColumnIndex(TRANSLATION_NAME))
                message.translate_from = c.getString(c.getColumnIndex(TRANSLATE_FROM))
                message.translate_to = c.getString(c.getColumnIndex(TRANSLATE_TO))
                message.type = c.getString(c.getColumnIndex(TYPE))
                message.created_at = c.getString(c.getColumnIndex(CREATED_AT))
                messageList.add(message)
            } while (c.moveToNext())
        }
        c.close()
        Log.d(LOG, "getAllMessages: count: " + messageList.size)
        return messageList
    }

    /**
     * Runs a fresh query on every read and returns every conversation row with its id, name,
     * languages and creation time. An empty table gives an empty list.
     */
    val allConversation: List<Conversation>
        get() {
            val conversationList: MutableList<Conversation> = ArrayList()
            val selectQuery = "SELECT  * FROM $TABLE_CONVERSATION"
            Log.d(
                LOG, selectQuery
            )
            val db = readableDatabase
            val c = db.rawQuery(selectQuery, null)
            if (c.moveToFirst()) {
                do {
                    val conversation = Conversation()
                    conversation.id = c.getInt(c.getColumnIndex(CONVERSATION_ID))
                    conversation.created_at = c.getString(c.getColumnIndex(CREATED_AT))
                    conversation.conversation_name = c.getString(c.getColumnIndex(CONVERSATION_NAME))
                    conversation.conversation_languages =
                        c.getString(c.getColumnIndex(CONVERSATION_LANGUAGES))
                    conversationList.add(conversation)
                } while (c.moveToNext())
            }
            c.close()
            Log.d(LOG, "getAllConversation: count: " + conversationList.size)
            return conversationList
        }

    /**
     * Renames the conversation whose c_id equals id, which is passed as text. The log records how
     * many rows changed, which is 0 when no row matches.
     */
    fun updateConversation(id: String, `val`: String) {
        Log.d(LOG, "updateConversation: val: " + `val`)
        val values = ContentValues()
        values.put(CONVERSATION_NAME, `val`)
        val db = this.readableDatabase

        //updating row
        val update =
            db.update(TABLE_CONVERSATION, values, "$CONVERSATION_ID = ?", arrayOf(id))
        Log.d(
            LOG,
            "updateConversation: count: " + update
        )
        db.close()
    }

    /**
     * Removes one message by m_id. An id that does not exist changes nothing.
     */
    fun deleteMessage(msg_id: Long) {
        val db = writableDatabase
        db.delete(TABLE_MESSAGE, "$MESSAGE_ID = ?", arrayOf(msg_id.toString()))
    }

    fun deleteAllMessages() {
        val db = writableDatabase
        // The where clause "1" matches every row, so this empties the messages table and keeps its
        // schema.
        db.delete(TABLE_MESSAGE, "1", null)
    }

    fun deleteAllConversationMessages(conv_id: Long) {
        val db = writableDatabase
        db.delete(TABLE_MESSAGE, "$KEY_CONVERSATION_ID = ?", arrayOf(conv_id.toString()))
    }

    /**
     * Deletes the conversation row first, then every message whose cm_id equals the same id, as
     * two separate statements.
     */
    fun deleteConversation(conv_id: Long) {
        val db = writableDatabase
        db.delete(TABLE_CONVERSATION, "$CONVERSATION_ID = ?", arrayOf(conv_id.toString()))
        deleteAllConversationMessages(conv_id)
    }

    /**
     * Empties the conversation table and then the messages table, and keeps both schemas.
     */
    fun deleteAllConversations() {
        val db = writableDatabase
        db.delete(TABLE_CONVERSATION, "1", null)
        deleteAllMessages()
    }

    /**
     * SQLiteOpenHelper caches the database it opens, so after this close the next readableDatabase
     * or writableDatabase call opens it again.
     */
    fun closeDB() {
        val db = readableDatabase
        if (db != null && db.isOpen) db.close()
    }

    /**
     * Built on each read from the current time in the default time zone. The pattern is
     * zero-padded year-month-day with a 24-hour clock, so sorting these strings sorts by time
     * within one time zone.
     */
    private val dateTime: String
        private get() {
            val dateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            )
            val date = Date()
            return dateFormat.format(date)
        }

    companion object {
        private const val LOG = "DataBaseConversation"
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "conversation"
        private const val TABLE_MESSAGE = "messages"
        private const val TABLE_CONVERSATION = "conversation"
        /**
         * Messages hold their conversation's id under cm_id, while the conversation table's own
         * key is c_id. Queries must use the right name for each table.
         */
        private const val KEY_CONVERSATION_ID = "cm_id"
        private const val MESSAGE_ID = "m_id"
        private const val TEXT = "text"
        private const val TRANSLATED_TEXT = "translated"
        private const val TRANSLATION_NAME = "translation_name"
        private const val TRANSLATE_FROM = "translate_from"
        private const val TRANSLATE_TO = "translate_to"
        private const val TYPE = "type"
        private const val CREATED_AT = "created_at"
        private const val CONVERSATION_ID = "c_id"
        private const val CONVERSATION_NAME = "conversation_name"
        private const val CONVERSATION_LANGUAGES = "conversation_languages"

        // Message table create statement
        private const val CREATE_TABLE_MESSAGE =
        "CREATE TABLE " + TABLE_MESSAGE + "(" + MESSAGE_ID + " INTEGER PRIMARY KEY," + TEXT + " TEXT," + TRANSLATED_TEXT + " TEXT," +
                TRANSLATION_NAME + " TEXT," + TRANSLATE_FROM + " TEXT," + TRANSLATE_TO + " TEXT," + TYPE + " TEXT," +
                CREATED_AT + " DATETIME," + KEY_CONVERSATION_ID + " INTEGER" + ")"

        /**
         * Both tables key on INTEGER PRIMARY KEY columns. SQLite fills these itself when an insert
         * leaves them out, as createConversation and insertMessage do.
         */
        private const val CREATE_TABLE_CONVERSATION =
            "CREATE TABLE " + TABLE_CONVERSATION + "(" + CONVERSATION_ID + " INTEGER PRIMARY KEY," + CONVERSATION_NAME + " TEXT," + CONVERSATION_LANGUAGES + " TEXT," +
                    CREATED_AT + " DATETIME" + ")"
    }
}
