/*
 * Receives the chosen suggestion with its item title and list position.
 */
package com.calletia.app.android.presentation.confirm.price

import com.calletia.app.android.data.model.Suggestion

interface PriceListener {
    fun result(itemTitle: String, suggestion: Suggestion, position: Int)
}
