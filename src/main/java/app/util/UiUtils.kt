package app.util

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public fun <T : IItem<*>> ModelAdapter<T, T>.setDataAsync(scope: CoroutineScope, items: List<T>) {
    scope.launch {
        // The served calculateDiff also puts the new items into the adapter, so it runs on the main
        // thread, where the list lays them out; then the list is replaced and the updates dispatched.
        val diff = withContext(Dispatchers.Main.immediate) {
            FastAdapterDiffUtil.calculateDiff(this@setDataAsync, items)
        }
        val currentItems = this@setDataAsync.adapterItems
        // If items is the adapter's own list object, clearing it first would wipe the new data
        // too, so it is kept.
        if (items !== currentItems) {
            if (currentItems.isNotEmpty()) {
                currentItems.clear()
            }
            currentItems.addAll(items)
        }
        FastAdapterDiffUtil.set(this@setDataAsync, diff)
    }
}
