package app.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.prilatec.scp.R
import com.mikepenz.fastadapter.FastAdapter
import app.databinding.TaskListBinding
import decoration.addItemSpacing
import dimen.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class SelectableListFragment<D : y6.a_2<*>> : BaseBindingFragment<TaskListBinding>() {

    /**
     * 获取列表项数据流
     */
    abstract fun getItemsFlow(): Flow<List<D>>

    /**
     * By default menu clicks are reported as unhandled; subclasses override this to act on them.
     */
    open fun onMenuItemSelected(item: MenuItem): Boolean {
        return false
    }

    open fun showsSelectionPanel(): Boolean {
        return false
    }

    open fun getMenuId(): Int {
        return R.menu.multi_selection_panel
    }

    override fun getLayoutId(): Int {
        return R.layout.list_fragment
    }

    /**
     * 列表项的适配器
     */
    private val itemAdapter = t6.a_2<D>()

    private val fastAdapter: FastAdapter<D> = FastAdapter.with(listOf(itemAdapter))

    /**
     * 控制多选模式及其底部AppBar可见性的状态流
     */
    private val selectionMode = MutableStateFlow(false)

    private val selectAllChecked = MutableStateFlow(false)

    private val deleteVisible = MutableStateFlow(false)

    // 当顶层出现多选面板时，允许回退清除选择
    private val backCallback = object : OnBackPressedCallback(false) {
        // Enabled only while selection mode is on, so back presses otherwise reach the normal
        // handlers.
        override fun handleOnBackPressed() = clearSelection()
    }

    lateinit var selectExtension: a7.a_2<D>

    /**
     * 控制列表项是否可选
     */
    open var selectable = true

    /**
     * 启动选择模式
     *
     * @param position 要选中的项目位置（可选）
     */
    fun selectItem(position: Int?) {
        selectionMode.value = true
        selectExtension.f = true
        backCallback.isEnabled = true

        if (position != null) {
            // 选中指定位置的项目
            selectExtension.n(position)
        }

        fastAdapter.u()
    }

    /**
     * 清除整个选择
     */
    fun clearSelection() {
        selectionMode.value = false
        backCallback.isEnabled = false
        selectExtension.f = false
        selectExtension.deselect()
    }

    override fun initBinding(binding: TaskListBinding, savedInstanceState: Bundle?) {

        //设置图标初始可见性
        binding.isLoading = selectionMode
        binding.isEnabled = selectAllChecked
        binding.isEmpty = deleteVisible

        //----------------处理事件---------------

        binding.bottomAppBar.replaceMenu(1, getMenuId())

        binding.bottomAppBar.setOnMenuItemClickListener { item ->
            onMenuItemSelected(item)
        }

        binding.fab.setOnClickListener {
            // The FAB toggles selection mode; entering it this way selects no item.
            if (selectionMode.value) clearSelection()
            else selectItem(null)
        }

        //设置表格可显示内容
        val recyclerView = binding.list
        recyclerView.addItemSpacing(5.dp)

        fastAdapter.apply {
            m(true)

            // 确保选择扩展的伴生对象已加载
            a7.a_2.toString()
            // The non-null assertion throws if no extension is returned; this must run before
            // selectItem or clearSelection, which use the lateinit field.
            selectExtension = getOrCreateExtension<a7.a_2<D>>(a7.a_2::class.java)!!.apply {
                // Starts off because selectItem sets it to true and clearSelection sets it to
                // false, together with selectionMode.
                this.f = false
                this.c = true
                this.b = true
                this.d = false
            }

            // Invoke clearSelection() on back press
            requireActivity().onBackPressedDispatcher.addCallback(this@SelectableListFragment, backCallback)

            // Only runs when a subclass opts in; the default is false.
            if (showsSelectionPanel()) {
                a3.d_2().i(recyclerView)
            }
        }

        recyclerView.adapter = fastAdapter

        // observe the items flow and set these on the adapter
        g4.a_2.i(getItemsFlow()).asLiveData().observe(this) {
            // setDataAsync suspends, so it runs in lifecycleScope and is cancelled with the
            // fragment's lifecycle.
            lifecycleScope.launch {
                itemAdapter.setDataAsync(it)
            }
        }
    }
}
