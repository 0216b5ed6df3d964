/*
 * Stores translation records in a single SQLite table through SQLiteOpenHelper. The helper calls
 * onCreate to build the table on first open, and onUpgrade to drop and rebuild it when
 * DATABASE_VERSION rises. Each public method opens its own connection through writableDatabase or
 * readableDatabase, does one insert, query, update or delete, and closes the connection before
 * returning. Reads turn each cursor row into a fresh Translation by looking up columns through the
 * companion's name constants, which are the same constants that build the CREATE statement. The
 * insert stamps the creation time itself from the private dateTime getter.
 */
package com.dalronor.liveearthmap.Translator.DataBases

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DataBaseTranslation(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    init {
        Log.d(LOG, "Constructor: DataBaseConversation")
    }

    /**
     * Writes each field of the given Translation to logcat under the LOG tag, one line per field;
     * it reads nothing from the database.
     */
    fun logTranslation(translation: Translation) {
        Log.d(LOG, "logTranslation: T_id: " + translation.t_id)
        Log.d(LOG, "logTranslation: Text: " + translation.text)
        Log.d(LOG, "logTranslation: Translated: " + translation.translated)
        Log.d(LOG, "logTranslation: Translation_name: " + translation.translation_name)
        Log.d(LOG, "logTranslation: Translate_from: " + translation.translate_from)
        Log.d(LOG, "logTranslation: Translate_to: " + translation.translate_to)
        Log.d(LOG, "logTranslation: Is_Favorite: " + translation.is_favorite)
        Log.d(LOG, "logTranslation: Created_at: " + translation.created_at)
    }

    // Adding new translation; returns the row id, or -1 on failure
    fun insertTranslation(translation: Translation): Long {
        // Stays -1 unless the insert succeeds; db.insert itself also returns -1 when the row
        // cannot be written, so callers see one failure value for both paths.
        var rowId: Long = -1
        try {
            val db = this.writableDatabase

            //create translation
            val values = ContentValues()
            // t_id is left out so that SQLite assigns it: the column is INTEGER PRIMARY KEY, an
            // alias for the rowid, so a returned rowId of, say, 5 is also the new row's t_id.
            values.put(TEXT, translation.text)
            values.put(TRANSLATED_TEXT, translation.translated)
            values.put(TRANSLATION_NAME, translation.translation_name)
            values.put(TRANSLATE_FROM, translation.translate_from)
            values.put(TRANSLATE_TO, translation.translate_to)
            values.put(IS_FAVORITE, translation.is_favorite)
            // The stored time comes from the clock at insert time; translation.created_at is
            // ignored here.
            values.put(CREATED_AT, dateTime)
            rowId = db.insert(TABLE_TRANSLATION, null, values)
            Log.d(LOG, "insertMessage: row_id$rowId")
            db.close() // Closing database connection
        } catch (e: Exception) {
            rowId = -1
        }
        return rowId
    }

    // Get all favorite translations
    val allFavoriteTranslations: MutableList<Translation>
        get() {
            val translations: MutableList<Translation> = ArrayList<Translation>()
            try {
                // Only rows whose favorite column equals 1 match, so a flag stored as any other
                // value, such as 2 passed to updateTranslation, is left out.
                val selectQuery = "SELECT  * FROM " + TABLE_TRANSLATION + " WHERE " +
                        IS_FAVORITE + "=?"
                Log.d(LOG, selectQuery)
                val db = this.readableDatabase
                val c = db.rawQuery(selectQuery, arrayOf<String?>("1"))

                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        val translation = Translation()
                        translation.t_id = (c.getInt(c.getColumnIndex(TRANSLATION_ID)))
                        translation.text = (c.getString(c.getColumnIndex(TEXT)))
                        translation.translated = (c.getString(c.getColumnIndex(TRANSLATED_TEXT)))
                        translation.translation_name = (c.getString(c.getColumnIndex(TRANSLATION_NAME)))
                        translation.translate_from = (c.getString(c.getColumnIndex(TRANSLATE_FROM)))
                        translation.translate_to = (c.getString(c.getColumnIndex(TRANSLATE_TO)))
                        translation.is_favorite = c.getString(c.getColumnIndex(IS_FAVORITE)).toInt()
                        translation.created_at = (c.getString(c.getColumnIndex(CREATED_AT)))

                        // adding to list
                        translations.add(translation)
                    } while (c.moveToNext())
                }
                c.close()
                Log.d(LOG, "getAllMessages: count: " + translations.size)
                db.close() // Closing database connection

                return translations
            } catch (e: Exception) {
                // Any failure, even one partway through the loop, lands here, and the getter then
                // returns whatever rows were added before it, possibly none.
                e.printStackTrace()
            }
            return translations
        }

    // Get all translations
    val allTranslations: MutableList<Translation>
        get() {
            val translations: MutableList<Translation> = ArrayList<Translation>()
            // Unlike the favorites getter, this one has no try block, so a failing query or a row
            // that cannot be read throws to the caller instead of yielding a partial list.
            val selectQuery = "SELECT  * FROM " + TABLE_TRANSLATION
            Log.d(LOG, selectQuery)
            val db = this.readableDatabase
            val c = db.rawQuery(selectQuery, null)

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    val translation = Translation()
                    translation.t_id = (c.getInt(c.getColumnIndex(TRANSLATION_ID)))
                    translation.text = (c.getString(c.getColumnIndex(TEXT)))
                    translation.translated = (c.getString(c.getColumnIndex(TRANSLATED_TEXT)))
                    translation.translation_name = (c.getString(c.getColumnIndex(TRANSLATION_NAME)))
                    translation.translate_from = (c.getString(c.getColumnIndex(TRANSLATE_FROM)))
                    translation.translate_to = (c.getString(c.getColumnIndex(TRANSLATE_TO)))
                    translation.is_favorite = c.getString(c.getColumnIndex(IS_FAVORITE)).toInt()
                    translation.created_at = (c.getString(c.getColumnIndex(CREATED_AT)))

                    // adding to list
                    translations.add(translation)
                } while (c.moveToNext())
            }
            c.close()
            Log.d(LOG, "getAllMessages: count: " + translations.size)
            db.close() // Closing database connection

            return translations
        }

    // Update favorite flag of a translation
    fun updateTranslation(id: String, is_favorite: Int) {
        // Only the favorite column changes; id is bound as a string against t_id, and an id that
        // matches nothing updates zero rows without error.
        val values = ContentValues()
        values.put(IS_FAVORITE, is_favorite)

        // updating row
        val db = this.readableDatabase
        db.update(TABLE_TRANSLATION, values, "$TRANSLATION_ID = ?",
                arrayOf<String?>(id))
        db.close() // Closing database connection
    }

    // Delete translation
    fun deleteTranslation(t_id: Long) {
        val db = this.writableDatabase
        // Removes at most one row, since t_id is the primary key; an unknown id deletes nothing.
        db.delete(TABLE_TRANSLATION, "$TRANSLATION_ID = ?", arrayOf<String>(t_id.toString()))
        db.close()
    }

    fun deleteAllTranslations() {
        val db = this.writableDatabase
        // The where clause "1" is always true, so every row is removed while the table itself
        // remains.
        db.delete(TABLE_TRANSLATION, "1", null)
        db.close()
    }

    fun closeDB() {
        // readableDatabase opens a connection if none is open, so this call may open one only to
        // close it.
        val db = this.readableDatabase
        if (db != null && db.isOpen) db.close()
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_TRANSLATION)
        Log.d(LOG, "DataBaseConversation: onCreate")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drops every stored translation before recreating the empty table; no rows are carried
        // over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRANSLATION)
        // create new tables
        onCreate(db)
        Log.d(LOG, "DataBaseConversation: onUpgrade")
    }

    /**
     * Gives the current local time as "yyyy-MM-dd HH:mm:ss" with no time zone; it is used only as
     * the created_at value on insert.
     */
    private val dateTime: String
        private get() {
            val dateFormat: SimpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date: Date = Date()
            return dateFormat.format(date)
        }

    /**
     * A change to any column constant or to the CREATE statement reaches existing databases only
     * if DATABASE_VERSION is raised, because onCreate runs just for a new database, and raising it
     * triggers onUpgrade's drop.
     */
    companion object {
        // Logcat tag
        private val LOG: String = "DataBaseTranslation"

        // Database Version
        private val DATABASE_VERSION: Int = 1

        // Database Name
        private val DATABASE_NAME: String = "translator"

        // Table Names
        private val TABLE_TRANSLATION: String = "translation"

        // Common column names
        private val CREATED_AT: String = "created_at"

        // TRANSLATION Table - column names
        private val TRANSLATION_ID: String = "t_id"
        private val TEXT: String = "text"
        private val TRANSLATED_TEXT: String = "translated"
        private val TRANSLATION_NAME: String = "translation_name"
        private val TRANSLATE_FROM: String = "translate_from"
        private val TRANSLATE_TO: String = "translate_to"
        /**
         * The favorite flag lives in a column named "favorite" and is stored as INTEGER; the
         * getters read it as a string and parse it back with toInt.
         */
        private val IS_FAVORITE: String = "favorite"

        // TRANSLATION Table create statement
        private val CREATE_TABLE_TRANSLATION: String = "CREATE TABLE " + TABLE_TRANSLATION + "(" + TRANSLATION_ID + " INTEGER PRIMARY KEY," + TEXT + " TEXT," + TRANSLATED_TEXT + " TEXT," + TRANSLATION_NAME + " TEXT," + TRANSLATE_FROM + " TEXT," + TRANSLATE_TO + " TEXT," + IS_FAVORITE + " INTEGER," + CREATED_AT + " DATETIME" + ")"
    }
}
