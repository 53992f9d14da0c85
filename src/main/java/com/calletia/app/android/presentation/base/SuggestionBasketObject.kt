/*
 * Publishes whole lists of SuggestionBasketModel through a BehaviorSubject, replaying the latest
 * list to new subscribers; it keeps no list of its own.
 */
package com.calletia.app.android.presentation.base

import com.calletia.app.android.data.model.SuggestionBasketModel
import io.reactivex.subjects.BehaviorSubject

object SuggestionBasketObject {
    private val behaviorSubject = BehaviorSubject.create<List<SuggestionBasketModel>>()

    fun subscribe(): BehaviorSubject<List<SuggestionBasketModel>> {
        return behaviorSubject
    }

    fun addToCard(
        suggestionList: ArrayList<SuggestionBasketModel>,
    ) {
        behaviorSubject.onNext(suggestionList)
    }

    /**
     * Emits a new empty list.
     */
    fun clearBasket() {
        behaviorSubject.onNext(arrayListOf())
    }
}
