/*
 * Runs as a coroutine body. It starts the fetch as a separate child in the scope, then collects
 * the cached entry for the args' name in the calling coroutine, rebuilding the radio group on
 * every cache change. Checking the first button fires showGroup, which fills the container. The
 * fetch and the view share only the cache table, so the view never reads the fetch result
 * directly.
 */
package category

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.converter.GsonHolder
import app.data.apiCall
import app.databinding.RadioBinding
import app.prilatec.temp.model.TableItem
import app.prilatec.temp.ui.view.category.TableListFragment
import app.prilatec.temp.ui.view.category.TableListViewModel
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import mapper.toUiEntry
import tables.TableListFragmentArgs

/**
 * Binds the table list: the tables named by the args are fetched from the API and cached under
 * that name (a failed fetch shows the network snackbar); the cached tables fill the side bar, one
 * radio button each; checking one lists its secondary content beside it. The first is checked.
 */
class TableListBindDataCoroutine(
    private val fragment: TableListFragment,
    private val binding: RadioBinding,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val args = fragment.navArgs.value as TableListFragmentArgs
        val viewModel = fragment.viewModel.value as TableListViewModel
        // The TypeToken keeps the element type of List<TableItem>, which Gson needs to rebuild the
        // list; a plain class reference would lose it.
        val type = object : TypeToken<List<TableItem>>() {}.type
        // Launched apart from the collect below, so an entry cached earlier shows at once while
        // the fetch runs.
        scope.launch {
            apiCall(Dispatchers.IO, { tables: List<TableItem> -> viewModel.uiDao.insert(tables.toUiEntry(args.name)) }) {
                viewModel.service.getTables(args.name)
            }
        }
        // filterNotNull skips the state before anything is cached under this name. collect
        // suspends for as long as the scope runs, so invoke does not return until cancelled.
        viewModel.uiDao.findByKey(args.name).filterNotNull().collect { entry ->
            val tables: List<TableItem> = GsonHolder.gson.fromJson(entry.value, type)
            // Cleared first, so each cache update replaces the buttons rather than adding a second
            // set.
            binding.radioGroup.removeAllViews()
            tables.forEach { table ->
                binding.radioGroup.addView(RadioButton(fragment.requireContext()).apply {
                    // Each button gets a fresh unique id for the RadioGroup's checked-state
                    // tracking.
                    id = View.generateViewId()
                    text = table.title
                    setOnCheckedChangeListener { _, checked -> if (checked) showGroup(table) }
                })
            }
            (binding.radioGroup.getChildAt(0) as? RadioButton)?.isChecked = true
        }
    }

    /**
     * Replaces the container's rows with one full-width text per secondary item. A null list
     * counts as empty and leaves the container blank.
     */
    private fun showGroup(table: TableItem) {
        binding.container.removeAllViews()
        table.secondaryContent.orEmpty().forEach {
            binding.container.addView(TextView(fragment.requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                text = it.title
            })
        }
    }
}
