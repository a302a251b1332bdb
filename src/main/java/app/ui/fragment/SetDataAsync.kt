package app.ui.fragment

import j8.m0_2
import kotlinx.coroutines.withContext

/**
 * 在后台计算差异后，将新列表设置到适配器
 *
 * @param list 新列表
 */
internal suspend fun <D : y6.a_2<*>> t6.c_2<D, D>.setDataAsync(list: List<D>) {
    // background calculation of differences
    val result = withContext(m0_2.b) {
        // The diff is computed against the current items, so it must finish before they are
        // replaced below.
        s2.c_2.a(this@setDataAsync, list)
    }

    // replace the adapter's items unless the same list instance was passed in
    val currentList = i()
    if (list !== currentList) {
        if (currentList.isNotEmpty()) currentList.clear()
        currentList.addAll(list)
    }

    // set results from calculation
    result.dispatchUpdatesTo(s2.c_2.b_2(this))
}
