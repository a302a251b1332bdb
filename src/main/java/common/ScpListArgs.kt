/*
 * Navigation arguments read from a Bundle, with the constructor's defaults for any missing key.
 */
package common

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * ScpListFragment's arguments: the rows of TOC type [scpType] whose index lies in
 * ([start], [end]]; a negative end means no upper bound.
 */
data class ScpListArgs(
    val scpType: Int = 0,
    val start: Int = 0,
    val end: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScpListArgs {
            // The class loader is set before the first read, and that read is what unparcels the
            // bundle.
            bundle.classLoader = ScpListArgs::class.java.classLoader
            // The bundle keys differ from the property names: pageIndex fills scpType, pageSize
            // fills start and limit fills end.
            return ScpListArgs(
                bundle.getInt("pageIndex", 0),
                bundle.getInt("pageSize", 0),
                bundle.getInt("limit", -1)
            )
        }
    }
}
