/*
 * Holds digital, physical and crypto orders under one date string, and any of the three groups may
 * be null.
 */
package com.calletia.app.android.data.model

data class AllOrders(
    var date:String? ="",
    var digitalOrders:UserOrder? =null,
    var physicalOrders:Transaction?=null,
    var cryptoOrders : CryptoOrdersRequestResult? = null
)
