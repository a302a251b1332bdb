/*
 * Builds one equally wide, centred label per integer in valueList and bolds the label at
 * currentIndex. Setting valueList rebuilds the labels; setting currentIndex, from code or a click,
 * only restyles them.
 */
package app.prilatec.temp.ui.view.detail

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of values to pick one from: each value is a label, the current one bold. Picking a label
 * makes it current and calls [onItemSelecting] with its index and value.
 */
class ValuesSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Gets the clicked index and value; clicking the second label of [12, 14] gives (1, 14).
     */
    var onItemSelecting: ((Int, Int) -> Unit)? = null

    var valueList: List<Int> = emptyList()
        set(value) {
            field = value
            // currentIndex is kept, so on a shorter list it may point past the end, and then no
            // label is bold.
            removeAllViews()
            value.forEachIndexed { index, size ->
                addView(TextView(context).apply {
                    text = size.toString()
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        // Set before the listener runs, so the bold already shows when it is
                        // called.
                        currentIndex = index
                        onItemSelecting?.invoke(index, size)
                    }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            showCurrent()
        }

    /**
     * -1 selects nothing; any index outside the labels leaves all of them normal.
     */
    var currentIndex: Int = -1
        set(value) {
            field = value
            showCurrent()
        }

    init {
        orientation = HORIZONTAL
    }

    private fun showCurrent() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTypeface(null, if (i == currentIndex) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
