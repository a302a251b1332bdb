/*
 * Maps SelectableListFragment onto the names the article list uses: selection, the selection flow,
 * the data flow and the menu hooks each forward to an open member that a subclass can override.
 * The rest is Hilt wiring. On attach the fragment wraps its context and is injected once.
 * getContext and the layout inflater hand out the wrapped context, and view models come from
 * Hilt's fragment factory.
 */
package common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.databinding.TaskListBinding
import app.prilatec.scp.R
import app.prilatec.temp.ui.view.category.ScpListFragment
import app.ui.fragment.SelectableListFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import home.ScpDescribeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ScpListFragment's base: the list shell under the names the article list uses, and the Hilt part
 * that injects the fragment once when attached and builds its view models through the app's
 * component.
 */
abstract class BaseListFragment : SelectableListFragment<ScpDescribeItem>(), GeneratedComponentManager<Any> {

    open var multiSelectEnabled: Boolean = true

    /**
     * Reads and writes go through multiSelectEnabled, so a subclass that overrides that property
     * also controls the base class's selection.
     */
    override var selectable: Boolean
        get() = multiSelectEnabled
        set(value) {
            multiSelectEnabled = value
        }

    val multiSelectFlow: MutableStateFlow<Boolean>
        get() = selectionMode

    /**
     * Forwards to selectItem; a null position is passed through unchanged.
     */
    fun toggleMultiSelection(position: Int?) = selectItem(position)

    open fun onViewCreated(binding: TaskListBinding, savedInstanceState: Bundle?) {
    }

    /**
     * The base setup runs first, so onViewCreated gets a binding the base has already set up.
     */
    override fun initBinding(binding: TaskListBinding, savedInstanceState: Bundle?) {
        super.initBinding(binding, savedInstanceState)
        onViewCreated(binding, savedInstanceState)
    }

    abstract fun loadData(): Flow<List<ScpDescribeItem>>

    override fun getItemsFlow(): Flow<List<ScpDescribeItem>> = loadData()

    open fun onSelectionPanelItemSelected(item: MenuItem?): Boolean = false

    /**
     * Menu clicks are unhandled (false) unless a subclass overrides onSelectionPanelItemSelected.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = onSelectionPanelItemSelected(item)

    open val multiSelectionPanelMenu: Int
        get() = R.menu.multi_selection_panel

    override fun getMenuId(): Int = multiSelectionPanelMenu

    // Hilt part

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * The Hilt-wrapped context, null until the first initContext call and kept from then on.
     */
    private var hiltContextWrapper: ContextWrapper? = null

    /**
     * Set from FragmentGetContextFix. While that fix is disabled, getContext returns the wrapper
     * even when the base context is gone.
     */
    private var contextInjected = false

    /**
     * Makes members get injected only on the first attach, although the attach path can run more
     * than once.
     */
    private var injected = false

    private fun initContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ScpListFragmentInjector).inject(this as ScpListFragment)
        }
    }

    /**
     * Besides the shared setup, this checks that a re-attach uses the same activity, because the
     * wrapper built for the first activity would otherwise point at a stale one.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = hiltContextWrapper
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContext()
        inject()
    }

    /**
     * Fragment.onAttach(Context) also calls the Activity overload when an activity hosts the
     * fragment, so this setup can run twice per attach. The null check and the injected flag make
     * the second run do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    /**
     * Inflaters get the Hilt-wrapped context too, so views inflated for this fragment reach the
     * fragment's component through their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    /**
     * componentManager is lazy, so the fragment component is built on the first call, normally
     * from inject during onAttach.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Before attach, or after detach while the fix is enabled, this reports no context like a
        // plain fragment.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContext()
        return hiltContextWrapper
    }

    /**
     * Hilt's factory wraps the default one: view models with injected constructors come from the
     * component, and others fall back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
