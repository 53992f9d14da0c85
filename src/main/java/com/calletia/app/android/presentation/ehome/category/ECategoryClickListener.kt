/*
 * Callback the category adapter uses to report which row was tapped.
 */
package com.calletia.app.android.presentation.ehome.category

import com.calletia.app.android.data.model.ECategory

interface ECategoryClickListener {
    fun onECategoryClicked(category: ECategory)
}
