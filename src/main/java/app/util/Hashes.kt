package app.util

import utils.Utils

/** Stable numbers for strings, used to build list item ids. */
object Hashes {
    @JvmStatic
    fun hashOf(value: String): Long = Utils.hash(value)
}
