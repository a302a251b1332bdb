package app.ui.fragment

import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在后台计算差异后，将新列表设置到适配器
 *
 * @param list 新列表
 */
internal suspend fun <D : AbstractBindingItem<*>> ModelAdapter<D, D>.setDataAsync(list: List<D>) {
    // the served calculateDiff also puts the new items into the adapter, so it runs on the main
    // thread, where the list lays them out
    val result = withContext(Dispatchers.Main.immediate) {
        // The diff is computed against the current items, so it must finish before they are
        // replaced below.
        FastAdapterDiffUtil.calculateDiff(this@setDataAsync, list)
    }

    // replace the adapter's items unless the same list instance was passed in
    val currentList = adapterItems
    if (list !== currentList) {
        if (currentList.isNotEmpty()) currentList.clear()
        currentList.addAll(list)
    }

    // set results from calculation
    FastAdapterDiffUtil.set(this, result)
}
