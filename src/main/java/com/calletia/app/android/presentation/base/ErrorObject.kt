/*
 * Broadcasts each ErrorType only to current subscribers through a PublishSubject; errors sent
 * earlier are not replayed.
 */
package com.calletia.app.android.presentation.base

import io.reactivex.subjects.PublishSubject

object ErrorObject {
    private val behaviorSubject = PublishSubject.create<ErrorType>()

    fun subscribe(): PublishSubject<ErrorType> {
        return behaviorSubject
    }

    internal fun sendError(error: ErrorType) {
        behaviorSubject.onNext(error)
    }
}
