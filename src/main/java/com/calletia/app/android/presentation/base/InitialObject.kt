/*
 * Keeps the latest Initial both in AppConstant.USER_INITIAL and as the value a BehaviorSubject
 * replays.
 */
package com.calletia.app.android.presentation.base

import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.util.AppConstant
import io.reactivex.subjects.BehaviorSubject

object InitialObject {
    private val behaviorSubject = BehaviorSubject.create<Initial>()
    fun subscribe(): BehaviorSubject<Initial> {
        return behaviorSubject
    }

    fun setInitial(initial: Initial) {
        // Written before emitting, so subscribers that read AppConstant see the new value.
        AppConstant.USER_INITIAL = initial
        behaviorSubject.onNext(initial)
    }
}
