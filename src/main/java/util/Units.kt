/*
 * Converts dp to pixels with the system density; at density 2.75, 10 dp is 27.5, which dpToPx
 * rounds to 28.
 */
@file:JvmName("Units")

package util

import android.content.res.Resources

/** Density-independent pixels to pixels, on the system's display metrics. */
fun dpToPx(dp: Int): Int = Math.round(dpToPxF(dp))

fun dpToPxF(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
