/*
 * Holds one app-wide gift basket and sends the whole list to subscribers after each change.
 * addToCard merges or appends items, the removeCard overloads lower a count or drop an item, and
 * clearBasket empties the list. Refused changes send an ErrorType through ErrorObject and leave
 * the list as it was.
 */
package com.calletia.app.android.presentation.base

import com.calletia.app.android.data.model.EGift
import io.reactivex.subjects.BehaviorSubject

object BasketObject {
    /**
     * Replays the latest list to each new subscriber; nothing is emitted before the first change.
     */
    private val behaviorSubject = BehaviorSubject.create<List<EGift>>()
    private val basketList: MutableList<EGift> = mutableListOf()

    fun subscribe(): BehaviorSubject<List<EGift>> {
        return behaviorSubject
    }

    fun addToCard(eGift: EGift, count: Int) {
        if (basketList.isNotEmpty()) {
            // Refuses the item with BasketIntegrationError when any basket entry has a different
            // currencyData id; two null ids count as equal.
            if (basketList.filter { it.currencyData?.id != eGift.currencyData?.id }
                    .isNotEmpty()) {
                ErrorObject.sendError(ErrorType.BasketIntegrationError)
                return
            }
        }

        // An entry with the same suggestionId and upc is merged by adding count; only new entries
        // go through the pre-order check below.
        val egift = basketList.firstOrNull {
            it.suggestionId == eGift.suggestionId &&
                    it.upc == eGift.upc
        }

        if (egift != null) {
            egift.count = egift.count + count
            // Pre-order is set when preOrder is true and count exceeds availableCards, and for
            // isSupperImmediate items only when count is also above 5: with availableCards 3,
            // count 4 gives true, or false if isSupperImmediate, and count 6 gives true.
            egift.isUserSetPreOrder =
                egift.preOrder &&
                        egift.count > egift.availableCards &&
                        (!egift.isSupperImmediate() ||
                                egift.isSupperImmediate() &&
                                egift.count > 5)
            behaviorSubject.onNext(basketList)
        } else {
            eGift.count = count
            eGift.isUserSetPreOrder =
                eGift.preOrder &&
                        eGift.count > eGift.availableCards &&
                        (!eGift.isSupperImmediate() ||
                                eGift.isSupperImmediate() &&
                                eGift.count > 5)
            /** for supper immediate we need to pre order if item number or supper immediate is more than 5.*/

            if (
                basketList.filter { it.isUserSetPreOrder }.isNotEmpty() && !eGift.isUserSetPreOrder ||
                basketList.filter { it.isUserSetPreOrder }.isEmpty() && basketList.isNotEmpty() && eGift.isUserSetPreOrder
            ) {
                // Reached when the new item's pre-order flag differs from the flags already in the
                // basket; an empty basket accepts either.
                ErrorObject.sendError(ErrorType.BasketOrderPreOrder)
                return
            }

            basketList.add(eGift)
            behaviorSubject.onNext(basketList)
        }
    }

    fun removeCard(selectedGift: EGift, decreaseCount: Int) {
        basketList.firstOrNull {
            it == selectedGift
        }?.apply {
            // This return exits removeCard itself, so a refused decrease emits nothing, while an
            // item that is not found still leads to an emission. A count of 3 with decreaseCount 1
            // becomes 2.
            if (selectedGift.count <= 1) {
                ErrorObject.sendError(ErrorType.BasketMinNumberItem)
                return
            }
            this.count = selectedGift.count - decreaseCount

            isUserSetPreOrder =
                this.preOrder &&
                        this.count > this.availableCards &&
                        (!this.isSupperImmediate() ||
                                this.isSupperImmediate() &&
                                this.count > 5)
        }


        behaviorSubject.onNext(basketList)
    }

    fun removeCard(eGift: EGift) {
        basketList.firstOrNull {
            it == eGift
        }
        basketList.remove(eGift)
        behaviorSubject.onNext(basketList)
    }

    fun clearBasket() {
        basketList.clear()
        behaviorSubject.onNext(basketList)
    }

}
