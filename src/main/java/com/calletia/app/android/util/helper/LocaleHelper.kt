package com.calletia.app.android.util.helper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app's language to a context. The language chosen first (the stored one, else the
 * default the caller passes) is stored, so later calls keep it: JourneyApplication attaches first
 * with "en", and MainActivity's "fa" only applies where nothing was stored.
 */
object LocaleHelper {

    private const val PREF_FILE = "locale_pref"
    private const val KEY_LANGUAGE = "selected_language"

    /**
     * Returns a context whose resources use the stored language, or defaultLanguage when none is
     * stored; null stays null.
     */
    fun onAttach(context: Context?, defaultLanguage: String): Context? {
        if (context == null) return null
        val language = getLanguage(context, defaultLanguage)
        return setLocale(context, language)
    }

    fun getLanguage(context: Context, defaultLanguage: String): String {
        // defaultLanguage applies only while nothing is stored. Once setLocale has run, the stored
        // language wins.
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, defaultLanguage) ?: defaultLanguage
    }

    /**
     * Stores language and returns a context configured for it.
     */
    fun setLocale(context: Context, language: String): Context {
        // apply() writes to disk later but updates the in-memory preferences at once, so the next
        // getLanguage sees the new value.
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
            .edit().putString(KEY_LANGUAGE, language).apply()
        // Only a language code, with no country: "fa" gives a locale without a region.
        val locale = Locale(language)
        // This changes the process default too, which String.format and date formatting use
        // without a context.
        Locale.setDefault(locale)
        // A copy, so the passed context's own configuration is left unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Direction follows the language: "fa" lays out right to left, "en" left to right.
        configuration.setLayoutDirection(locale)
        // Only the returned context carries the language. The caller has to use it (e.g. as base
        // context), because the passed one keeps its old resources.
        return context.createConfigurationContext(configuration)
    }
}
