package com.calletia.app.android.util.posq

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Main-thread message handling for the iPos (PosQ) printer code: broadcasts from the printer service
 * are turned into messages, and MyHandler hands each message to the screen's IHandlerIntent.
 */
class HandlerUtils private constructor() {

    /**
     * Receives every message posted to a MyHandler. A fun interface, so it can be given as
     * `object : HandlerUtils.IHandlerIntent { ... }` or as `HandlerUtils.IHandlerIntent { msg -> ... }`.
     */
    fun interface IHandlerIntent {
        /**
         * Always called on the main thread, because MyHandler is bound to the main looper.
         */
        fun handlerIntent(msg: Message)
    }

    /**
     * A Handler on the main looper (the printer screens show Toasts from it) that forwards each
     * message to the given IHandlerIntent. The owner should call removeCallbacksAndMessages(null)
     * when it goes away, as PosQPrintActivity does in onDestroy.
     */
    class MyHandler(private val handlerIntent: IHandlerIntent?) : Handler(Looper.getMainLooper()) {
        /**
         * Runs on the main thread for every message; with a null handlerIntent the message is
         * taken and dropped.
         */
        override fun handleMessage(msg: Message) {
            handlerIntent?.handlerIntent(msg)
        }
    }
}
