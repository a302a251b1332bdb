/*
 * Navigation arguments read from a Bundle; a missing or null value becomes an empty string.
 */
package tables

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * TableListFragment's arguments: the key under which the tables are cached, and the screen title.
 */
data class TableListFragmentArgs(
    val name: String = "",
    val title: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TableListFragmentArgs {
            // The loader is set before the first read, and that read is what unparcels the bundle.
            bundle.classLoader = TableListFragmentArgs::class.java.classLoader
            return TableListFragmentArgs(
                bundle.getString("name") ?: "",
                bundle.getString("title") ?: ""
            )
        }
    }
}
