package r2

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public fun <T : IItem<*>> ModelAdapter<T, T>.setDataAsync(scope: CoroutineScope, items: List<T>) {
    scope.launch {
        // 后台计算差异，然后替换列表并分发更新
        val diff = withContext(Dispatchers.Default) {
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
