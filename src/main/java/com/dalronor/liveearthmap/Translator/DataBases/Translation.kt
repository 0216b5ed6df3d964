/*
 * Carries one row of the translation table between DataBaseTranslation and its callers as plain
 * mutable fields.
 */
package com.dalronor.liveearthmap.Translator.DataBases

class Translation {
    var t_id: Int = 0
    var text: String? = null
    var translated: String? = null
    var translation_name: String? = null
    var translate_from: String? = null
    var translate_to: String? = null
    /**
     * The favorites query matches only rows where this value is 1.
     */
    var is_favorite: Int = 0
    var created_at: String? = null

    /**
     * Form for new records: t_id stays 0 and created_at stays null. insertTranslation ignores both
     * anyway, letting SQLite assign the id and the clock supply the time.
     */
    constructor(
            text: String?,
            translated: String?,
            translation_name: String?,
            translate_from: String?,
            translate_to: String?,
            is_favorite: Int
    ) {
        this.text = text
        this.translated = translated
        this.translation_name = translation_name
        this.translate_from = translate_from
        this.translate_to = translate_to
        this.is_favorite = is_favorite
    }

    /**
     * Sets every field, matching a full stored row.
     */
    constructor(
            t_id: Int, text: String?, translated: String?, translation_name: String?,
            translate_from: String?,
            translate_to: String?,
            is_favorite: Int,
            created_at: String?
    ) {
        this.t_id = t_id
        this.text = text
        this.translated = translated
        this.translation_name = translation_name
        this.translate_from = translate_from
        this.translate_to = translate_to
        this.is_favorite = is_favorite
        this.created_at = created_at
    }

    /**
     * Used by the read getters, which create an empty instance and then assign each column in
     * turn.
     */
    constructor()
}
