/*
 * Holds one order line from Gson: product id, quantity, pre-order flag and a Float price.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("item_count")
    val itemCount: Int,
    @SerializedName("pre_order")
    val preOrder: Boolean,
    @SerializedName("product_price")
    val productPrice: Float
)
