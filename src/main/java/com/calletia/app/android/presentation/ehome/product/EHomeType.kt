/*
 * Names the two e-home list modes, favourites and products.
 */
package com.calletia.app.android.presentation.ehome.product

enum class EHomeType {
    FAVOURITE,
    PRODUCT
}
