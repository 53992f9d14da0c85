/*
 * Names the three menu variants: ADMIN, RESELLER and EGIFT.
 */
package com.calletia.app.android.presentation.home

enum class MenuState {
    ADMIN, RESELLER, EGIFT
}
