package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * A product description in its JSON form, {"content": [{"title", "description"}, ...]}.
 */
data class DescriptionContent(
    @SerializedName("content")
    val content: List<Description>? = null
)
