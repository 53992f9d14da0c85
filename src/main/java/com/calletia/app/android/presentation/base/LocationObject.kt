/*
 * Emits true through a BehaviorSubject on each sendLocation call; late subscribers receive the
 * last true.
 */
package com.calletia.app.android.presentation.base

import io.reactivex.subjects.BehaviorSubject

object LocationObject {
    private val behaviorSubject = BehaviorSubject.create<Boolean>()

    fun subscribe(): BehaviorSubject<Boolean> {
        return behaviorSubject
    }

    fun sendLocation() {
        behaviorSubject.onNext(true)
    }
}
