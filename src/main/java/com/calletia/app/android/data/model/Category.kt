package com.calletia.app.android.data.model

/**
 * Category entry of ProductModel; nothing of it is read.
 */
data class Category(
    val id: Int?,
    val name: String?
)
