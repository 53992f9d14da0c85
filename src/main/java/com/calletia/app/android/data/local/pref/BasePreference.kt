package com.calletia.app.android.data.local.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * A key-value store over one SharedPreferences file. Values are read by the type of their default:
 * getValue("TKN", "") reads a String, getValue("region_id", -1) an Int, getValue("x", false) a
 * Boolean.
 */
abstract class BasePreference(context: Context, fileName: String) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * Returns the stored value of key, or default when the key is absent. A value stored under
     * another type than default's throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T {
        // The branch is picked by the runtime type of default, so a null default takes the else
        // branch and returns the raw stored value, or null when the key is absent. The cast to T
        // is unchecked, so a wrong type only fails where the caller uses the result.
        return when (default) {
            is String -> preferences.getString(key, default)
            is Int -> preferences.getInt(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            else -> if (preferences.contains(key)) preferences.all[key] else default
        } as T
    }

    /**
     * Stores value under key; null removes the key. Types other than String, Int, Boolean, Long and
     * Float are stored as their toString() text.
     */
    fun putValue(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // getValue right after this already sees the change.
        editor.apply()
    }
}
