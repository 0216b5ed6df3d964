/*
 * Holds one message's fields as mutable properties and has no behavior of its own; none of the
 * shown database code reads or writes it. Its four constructors differ only in which fields they
 * fill. Any field a constructor skips keeps its default, which is 0 for the two Int ids and null
 * for the strings.
 */
package com.dalronor.liveearthmap.Translator.DataBases

class Message {
    var m_id: Int = 0
    var c_id: Int = 0
    var text: String? = null
    var translated: String? = null
    var translation_name: String? = null
    var translate_from: String? = null
    var translate_to: String? = null
    var type: String? = null
    var created_at: String? = null

    /**
     * Fills everything except m_id and created_at, which stay 0 and null.
     */
    constructor(
            c_id: Int,
            text: String?,
            translated: String?,
            translation_name: String?,
            translate_from: String?,
            translate_to: String?,
            type: String?
    ) {
        this.c_id = c_id
        this.text = text
        this.translated = translated
        this.translation_name = translation_name
        this.translate_from = translate_from
        this.translate_to = translate_to
        this.type = type
    }

    /**
     * Same as the constructor above but without c_id, so both Int ids stay 0.
     */
    constructor(
            text: String?,
            translated: String?,
            translation_name: String?,
            translate_from: String?,
            translate_to: String?,
            type: String?
    ) {
        this.text = text
        this.translated = translated
        this.translation_name = translation_name
        this.translate_from = translate_from
        this.translate_to = translate_to
        this.type = type
    }

    /**
     * Sets every field, including m_id and created_at.
     */
    constructor(
            m_id: Int, c_id: Int, text: String?, translated: String?, translation_name: String?,
            translate_from: String?,
            translate_to: String?,
            type: String?,
            created_at: String?
    ) {
        this.m_id = m_id
        this.c_id = c_id
        this.text = text
        this.translated = translated
        this.translation_name = translation_name
        this.translate_from = translate_from
        this.translate_to = translate_to
        this.type = type
        this.created_at = created_at
    }

    /**
     * Leaves all fields at their defaults so they can be set one by one.
     */
    constructor()
}
