/*
 * Holds the Initial stream the resend sheet reads: the subject created at declaration is replaced
 * in init by InitialObject.subscribe(), and start only defers to BaseViewModel.
 */
package com.calletia.app.android.presentation.order.resend

import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject

import io.reactivex.subjects.BehaviorSubject

class ResendViewModel : BaseViewModel() {
    var initialSubject : BehaviorSubject<Initial> = BehaviorSubject.create()
    init {
        initialSubject = InitialObject.subscribe()
    }
    override fun <T : Any?> start(input: T) {
        super.start(input)
    }
}
