package r2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public fun <T : s6.k_2> t6.c_2<T, T>.setDataAsync(scope: CoroutineScope, items: List<T>) {
    scope.launch {
        // 后台计算差异，然后替换列表并分发更新
        val diff = withContext(Dispatchers.Default) {
            s2.c_2.a(this@setDataAsync, items)
        }
        val currentItems = this@setDataAsync.i()
        // If items is the adapter's own list object, clearing it first would wipe the new data
        // too, so it is kept.
        if (items !== currentItems) {
            if (currentItems.isNotEmpty()) {
                currentItems.clear()
            }
            currentItems.addAll(items)
        }
        diff.dispatchUpdatesTo(s2.c_2.b_2(this@setDataAsync))
    }
}
