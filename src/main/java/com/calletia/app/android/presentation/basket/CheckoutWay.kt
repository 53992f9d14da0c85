package com.calletia.app.android.presentation.basket

/**
 * How the codes of a digital order reach the customer: by SMS to a phone number, by WhatsApp, by
 * email, or printed on the POS printer.
 */
enum class CheckoutWay {
    /**
     * Outside QR mode, choosing PRINT places the order at once, with no address.
     */
    PHONE, WHATS_APP, EMAIL, PRINT
}
