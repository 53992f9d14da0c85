package com.calletia.app.android.util.posq

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background worker shared by the printer code. Tasks run one after another in the order they
 * were handed in, so the calls that make up one receipt reach the printer service in sequence and
 * two receipts never interleave.
 */
class ThreadPoolManager private constructor() {

    /**
     * A daemon thread, so a queued print never keeps the process alive by itself.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "printer-worker").apply { isDaemon = true }
    }

    /**
     * Queues the task. An exception thrown by a task is logged and does not stop later tasks.
     */
    fun executeTask(task: Runnable) {
        executor.execute {
            // Only Exception is caught; an Error thrown by a task still escapes to the worker.
            try {
                task.run()
            } catch (e: Exception) {
                Log.e(TAG, "printer task failed", e)
            }
        }
    }

    companion object {
        private const val TAG = "ThreadPoolManager"

        @Volatile
        private var instance: ThreadPoolManager? = null

        @JvmStatic
        fun getInstance(): ThreadPoolManager =
            instance ?: synchronized(this) {
                // The second null check under the lock keeps two first callers racing here from
                // creating two executors.
                instance ?: ThreadPoolManager().also { instance = it }
            }
    }
}
