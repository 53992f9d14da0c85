package com.calletia.app.android.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Orders report handed to the print screen: the orders of one day (date as M/d/yyyy) and the
 * user's time zone code.
 */
@Parcelize
data class ReportOrderModel(
    var reportList: List<OrderReportModel>? = null,
    var date: String = "",
    var timezone: String = ""
) : Parcelable
