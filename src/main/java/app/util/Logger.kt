/*
 * Wraps Timber so that each call tags its line with the caller's simple class name, or with the
 * event for log. Also resolves drawables and color state lists from a fragment's or view's
 * context.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Event logging of the screens, written to Timber under the caller's class name, and the small
 * resource look-ups the same screens call on it.
 */
object Logger {

    /** The priority of [d]. */
    const val level = Log.DEBUG

    @JvmStatic
    fun e(owner: Any, event: String, message: String?) =
        // The app's AppCenter tree takes errors only with a Throwable; a message alone throws.
        Timber.tag(owner.javaClass.simpleName).e(Throwable("$event: $message"))

    /**
     * Logs at the priority held in level, under the owner's class name.
     */
    @JvmStatic
    fun d(owner: Any, message: String) =
        Timber.tag(owner.javaClass.simpleName).log(level, message)

    /**
     * Tagged by event, not owner; a null message logs owner's toString, so log(this, "open", null)
     * prints this object.
     */
    @JvmStatic
    fun log(owner: Any, event: String, message: String?) =
        Timber.tag(event).i("%s", message ?: owner)

    @JvmStatic
    fun logEvent(owner: Any, event: String, message: String) =
        Timber.tag(owner.javaClass.simpleName).i("%s: %s", event, message)

    @JvmStatic
    fun getDrawable(fragment: Fragment, id: Int): Drawable? =
        ContextCompat.getDrawable(fragment.requireContext(), id)

    @JvmStatic
    fun getDrawable(view: View, id: Int): Drawable? = ContextCompat.getDrawable(view.context, id)

    /**
     * requireNotNull throws IllegalArgumentException when the id resolves to no color state list.
     */
    @JvmStatic
    fun colorStateList(fragment: Fragment, id: Int): ColorStateList =
        requireNotNull(ContextCompat.getColorStateList(fragment.requireContext(), id))
}
