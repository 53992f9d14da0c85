package com.calletia.app.android.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Products report handed to the print screen: one block per currency for one day (date as
 * M/d/yyyy) and the user's time zone code.
 */
@Parcelize
data class ReportProductModel(
    var reportList: List<ProductReportModel>? = null,
    var date: String = "",
    var timezone: String = ""
) : Parcelable
