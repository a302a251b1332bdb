/*
 * Each call adds another decoration, so calling it twice on one list stacks the spacing.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves the given space in pixels below each row. */
fun RecyclerView.addItemSpacing(space: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom is set, so the last row also gets the gap and the first row gets
            // none above it.
            outRect.bottom = space
        }
    })
}
