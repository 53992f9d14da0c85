package com.calletia.app.android.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * Accepts unsigned decimal input with at most `digits` places after the dot. The limit is 2 unless
 * setDigits changes it.
 */
class LimitDecimalValueFilter : DigitsKeyListener(false, true) {
    private var digits = 2

    fun setDigits(d: Int) {
        digits = d
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        var src: CharSequence = source
        var s = start
        var e = end

        run {
            // If the base listener rewrites the input, its result replaces the whole source range.
            super.filter(source, start, end, dest, dstart, dend)?.also {
                src = it
                s = 0
                e = it.length
            }
        }

        val dlen = e - s
        if (0 == dlen) {
            return src
        }

        // Find the position of the decimal .
        val dstrlen = dest.length
        for (i in 0 until dstart) {
            if (dest[i] == '.') {

                // being here means, that a number has been inserted after the dot
                // check if the amount of digits is right
                return if (dstrlen - (i + 1) + dlen > digits) "" else SpannableStringBuilder(src, s, e)
            }
        }


        for (i in s until e) {
            if (src[i] == '.') {

                // being here means, dot has been inserted
                // check if the amount of digits is right
                if (dstrlen - dend + (e - (i + 1)) > digits){
                    return ""
                } else {
                    break
                }
            }
        }

        return SpannableStringBuilder(src, s, e)
    }
}
