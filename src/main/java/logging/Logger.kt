/*
 * Static-callable facade: each call turns the value into text and passes it to Timber.
 */
package logging

import timber.log.Timber

/**
 * Network logging, written to Timber.
 */
object Logger {

    @JvmStatic
    fun debug(message: Any?) = Timber.d(message.toString())

    @JvmStatic
    fun info(message: Any?) = Timber.i(message.toString())

    @JvmStatic
    fun error(e: Throwable) = Timber.e(e)
}
