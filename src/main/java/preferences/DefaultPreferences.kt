/*
 * Holds one accessor returning the default shared preferences for the given context.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default shared preferences (where App stores select_country).
 */
object DefaultPreferences {
    fun get(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
