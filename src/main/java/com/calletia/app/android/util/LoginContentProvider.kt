package com.calletia.app.android.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class LoginContentProvider: ContentProvider() {
    var uriMatcher: UriMatcher? = null
    val values: HashMap<String, String>? = null
    val PROVIDER_NAME = "com.calletia.pos.android.util.LoginContentProvider"
    val URL = "content://" + PROVIDER_NAME + "/token"
    var uriCode = 1

    /**
     * Loaded on the first query. If context is null, settings is null and both values in the
     * cursor are null.
     */
    private val settings by lazy {
        context?.getSharedPreferences("user_pref", Context.MODE_PRIVATE)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        if (uriMatcher?.match(uri) == uriCode) {
            val token = settings?.getString("TKN", "")
            val refreshToken = settings?.getString("RFS_TKN", "")
            // The cursor has two columns, token and refreshToken, and one row. A preference that
            // was never stored gives an empty string in its column.
            val cursor =       MatrixCursor(
                arrayOf(
                    "token",
                    "refreshToken"
                )
            )
            cursor.addRow(arrayOf(token, refreshToken))
            return cursor
        } else {
            throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    /**
     * uriMatcher stays null until this runs, so a query made before onCreate matches nothing and
     * throws.
     */
    override fun onCreate(): Boolean {
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        uriMatcher?.addURI(PROVIDER_NAME, "token", uriCode)
        uriMatcher?.addURI(PROVIDER_NAME, "token/*", uriCode)
        return false
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        TODO("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        TODO("Not yet implemented")
    }
}
