/*
 * Shows a subclass-supplied flow of binding items in a RecyclerView and adds a multi-selection
 * mode toggled by the FAB and cleared by back press. initBinding wires the layout to the state
 * flows, the bottom bar menu and the FAB, then feeds each list the flow emits into itemAdapter
 * through setDataAsync. selectItem and clearSelection keep three things in step: selectionMode,
 * the extension's isSelectable flag and whether the back callback is enabled. selectExtension is
 * only assigned in initBinding, so neither method may run before it.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.prilatec.scp.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.select.SelectExtension
import androidx.recyclerview.widget.LinearSnapHelper
import app.databinding.TaskListBinding
import decoration.addItemSpacing
import util.dpToPx
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class SelectableListFragment<D : AbstractBindingItem<*>> : BaseBindingFragment<TaskListBinding>() {

    /**
     * 获取列表项数据流
     */
    abstract fun getItemsFlow(): Flow<List<D>>

    /**
     * Returns false unless overridden, so bottom bar menu clicks go unhandled by default.
     */
    open fun onMenuItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * When true, initBinding attaches a LinearSnapHelper so scrolling settles with an item
     * centred.
     */
    open fun showsSelectionPanel(): Boolean {
        return false
    }

    /**
     * Inflated into the bottom app bar with replaceMenu, which drops any menu it already held.
     */
    open fun getMenuId(): Int {
        return R.menu.multi_selection_panel
    }

    override fun getLayoutId(): Int {
        return R.layout.list_fragment
    }

    /**
     * 列表项的适配器
     */
    protected val itemAdapter = ItemAdapter<D>()

    /**
     * Wraps only itemAdapter, so adapter positions passed to selectItem match positions in
     * itemAdapter.
     */
    protected val fastAdapter: FastAdapter<D> = FastAdapter.with(listOf(itemAdapter))

    /**
     * 控制多选模式及其底部AppBar可见性的状态流
     */
    protected val selectionMode = MutableStateFlow(false)

    private val loading = MutableStateFlow(false)

    private val empty = MutableStateFlow(false)

    // 当顶层出现多选面板时，允许回退清除选择
    private val backCallback = object : OnBackPressedCallback(false) {
        // Enabled only while selection mode is on, so back presses otherwise reach the other
        // handlers.
        override fun handleOnBackPressed() = clearSelection()
    }

    /**
     * Reading it before initBinding throws UninitializedPropertyAccessException.
     */
    lateinit var selectExtension: SelectExtension<D>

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
        selectExtension.isSelectable = true
        backCallback.isEnabled = true

        if (position != null) {
            // 选中指定位置的项目
            selectExtension.select(position)
        }

        // A full rebind redraws every visible row after isSelectable changes, not just the
        // selected one.
        fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * 清除整个选择
     */
    fun clearSelection() {
        selectionMode.value = false
        backCallback.isEnabled = false
        selectExtension.isSelectable = false
        // Without arguments this deselects every selected item.
        selectExtension.deselect()
    }

    override fun initBinding(binding: TaskListBinding, savedInstanceState: Bundle?) {

        //设置图标初始可见性
        binding.setEnabled(selectionMode)
        binding.setLoading(loading)
        binding.setEmpty(empty)

        //----------------处理事件---------------

        binding.bottomAppBar.replaceMenu(getMenuId())

        binding.bottomAppBar.setOnMenuItemClickListener { item ->
            onMenuItemSelected(item)
        }

        binding.fab.setOnClickListener {
            // Toggles selection mode: tapping once enters it with nothing selected, tapping again
            // clears it.
            if (selectionMode.value) clearSelection()
            else selectItem(null)
        }

        //设置表格可显示内容
        val recyclerView = binding.recyclerView
        recyclerView.addItemSpacing(dpToPx(5))

        fastAdapter.apply {
            // Stable ids mean each item needs a distinct identifier for rows to bind correctly.
            setHasStableIds(true)

            // 确保选择扩展的伴生对象已加载
            SelectExtension.toString()
            // Selection starts disabled and long click does not select, so selection mode is
            // entered only through selectItem.
            selectExtension = getOrCreateExtension<SelectExtension<D>>(SelectExtension::class.java)!!.apply {
                this.isSelectable = false
                this.multiSelect = true
                this.selectWithItemUpdate = true
                this.selectOnLongClick = false
            }

            // Invoke clearSelection() on back press
            requireActivity().onBackPressedDispatcher.addCallback(this@SelectableListFragment, backCallback)

            if (showsSelectionPanel()) {
                LinearSnapHelper().attachToRecyclerView(recyclerView)
            }
        }

        recyclerView.adapter = fastAdapter

        // observe the items flow and set these on the adapter
        getItemsFlow().asLiveData().observe(this) {
            // setDataAsync suspends, so every emitted list is applied inside its own coroutine in
            // the fragment's lifecycle scope.
            lifecycleScope.launch {
                itemAdapter.setDataAsync(it)
            }
        }
    }
}
