/*
 * Sends one handled exception to both the local log and the crash service.
 */
package report

import com.microsoft.appcenter.crashes.Crashes
import timber.log.Timber

/**
 * Reports a handled error to AppCenter Crashes and to the log.
 */
object Reporter {

    @JvmStatic
    fun report(e: Exception) {
        Timber.e(e)
        Crashes.trackError(e)
    }
}
