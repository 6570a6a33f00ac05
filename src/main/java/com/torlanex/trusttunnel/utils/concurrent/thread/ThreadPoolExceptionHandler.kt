/*
 * Passes an uncaught thread exception to the JVM-wide default handler when one is installed, and
 * otherwise writes the thread name and exception text to the error log.
 */
package com.torlanex.trusttunnel.utils.concurrent.thread

import com.torlanex.trusttunnel.Logger

class ThreadPoolExceptionHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable)
        } else {
            // Only the throwable's string form is logged, so no stack trace appears in this
            // message.
            LOG.error("Uncaught exception in thread ${thread.name}\n$throwable")
        }
    }

    companion object {
        private val LOG = Logger("ThreadPoolExceptionHandler")
    }
}
