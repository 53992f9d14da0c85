/*
 * Single process-wide signal for whether the basket is empty. BehaviorSubject replays the latest
 * value to new subscribers, and only this module can publish.
 */
package com.calletia.app.android.presentation.base

import io.reactivex.subjects.BehaviorSubject

object BasketIsEmpty {
    private val behaviorSubject = BehaviorSubject.create<Boolean>()
    fun subscribe(): BehaviorSubject<Boolean> {
        return behaviorSubject
    }


    internal fun sendBasketIsEmpty(isBasketEmpty: Boolean) {
        behaviorSubject.onNext(isBasketEmpty)
    }




}
