/*
 * Names the screen transition styles: fade, slide up, slide in, or none.
 */
package com.calletia.app.android.util.extensions

enum class TransitionAnimation{
    FADE, SLIDE_UP, SLIDE_IN, NO_ANIMATION
}
