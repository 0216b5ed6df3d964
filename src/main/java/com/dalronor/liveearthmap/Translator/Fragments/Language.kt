/*
 * Holds one language's name, code and ISO3 code.
 */
package com.dalronor.liveearthmap.Translator.Fragments

class Language(
    var name: String,
    var code: String,
    var iso3: String,
)
