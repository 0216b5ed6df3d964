/*
 * Holds one conversation's id, creation time, name and languages as mutable fields. New rows are
 * built from the name and languages alone, while rows read back start empty and are filled field
 * by field.
 */
package com.dalronor.liveearthmap.Translator.DataBases

/**
 * One row of the conversation table; its messages point back to it through their c_id.
 */
class Conversation {
    var id: Int = 0
    var created_at: String? = null
    var conversation_name: String? = null
    var conversation_languages: String? = null

    /**
     * For new rows: id stays 0 and created_at null, and createConversation fills neither from
     * here.
     */
    constructor(
            conversation_name: String?,
            conversation_languages: String?
    ) {
        this.conversation_name = conversation_name
        this.conversation_languages = conversation_languages
    }

    /**
     * Used by DataBaseConversation.allConversation, which then sets each field from a cursor row.
     */
    constructor()
}
