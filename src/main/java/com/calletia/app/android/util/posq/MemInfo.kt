package com.calletia.app.android.util.posq

import android.graphics.Bitmap

/**
 * Memory helpers for the printer code.
 */
object MemInfo {

    /**
     * Frees the bitmap's pixels once it has been handed to the printer; null or already recycled
     * bitmaps are left alone.
     */
    @JvmStatic
    fun bitmapRecycle(bitmap: Bitmap?) {
        // The isRecycled check makes a second call for the same bitmap do nothing.
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
