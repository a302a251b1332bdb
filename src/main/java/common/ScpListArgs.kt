package common

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * ScpListFragment's arguments: the rows of TOC type [pageIndex] whose index lies in
 * ([pageSize], [limit]]; a negative limit means no upper bound.
 */
data class ScpListArgs(
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val limit: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScpListArgs {
            bundle.classLoader = ScpListArgs::class.java.classLoader
            return ScpListArgs(
                bundle.getInt("pageIndex", 0),
                bundle.getInt("pageSize", 0),
                bundle.getInt("limit", -1)
            )
        }
    }
}
