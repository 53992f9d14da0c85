package com.calletia.app.android.data.model

import android.content.Context

import com.calletia.app.android.R
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.SerializedName

/**
 * The user's commission on crypto purchases, as a percent.
 */
data class CommissionRatesResult(
    @SerializedName("percent")
    var percent: Double? = null
) {
    /**
     * The commission as shown on the crypto screen, e.g. 2.5 gives the composition text with
     * "2.5%"; "" without a context.
     */
    fun getCommissionRates(context: Context?): String {
        // A null percent counts as 0.0. A null context returns "" and reads no resource.
        return context?.getString(R.string.composition,
            "${(percent ?: 0.0).toString().removeTrailingZero()}%") ?: ""
    }
}
