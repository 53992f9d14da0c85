package com.calletia.app.android.util.extensions

import androidx.fragment.app.FragmentTransaction
import com.calletia.app.android.R

/**
 * Sets the enter, exit, pop-enter and pop-exit animations of this transaction for the given style
 * and returns the transaction, so it can be used inside `beginTransaction().apply {}` as well as in a
 * call chain. It must be called before the add/replace it should animate.
 *
 * FADE uses the framework fade; SLIDE_UP slides the new screen in from the left and back out to
 * the right (the direction of the app's other slide, DialogFragment.replaceFragmentWithAnimation,
 * which suits the right-to-left locale the app runs in); SLIDE_IN is its mirror; NO_ANIMATION
 * clears any animation.
 */
fun FragmentTransaction.setCustomAnimation(type: TransitionAnimation): FragmentTransaction =
    when (type) {
        // Argument order is enter, exit, pop-enter, pop-exit. Every branch returns the transaction
        // that setCustomAnimations hands back.
        TransitionAnimation.FADE -> setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        // The pop pair is the reverse motion, so going back slides the screens the other way.
        TransitionAnimation.SLIDE_UP -> setCustomAnimations(
            R.anim.enter_from_left,
            R.anim.exit_to_right,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        TransitionAnimation.SLIDE_IN -> setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        // Resource id 0 means no animation for that slot, for the operations added after this
        // call.
        TransitionAnimation.NO_ANIMATION -> setCustomAnimations(0, 0, 0, 0)
    }
