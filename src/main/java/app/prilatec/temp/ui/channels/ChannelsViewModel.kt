/*
 * Backs a channels list screen. A repository supplies channel lists, country codes and errors, and
 * this view model turns them into flows of filtered items, header resources, refresh state and
 * one-shot feedback. Each country code from the repository starts a remote update, and the
 * repository's channel flow then feeds the list. The list is recomputed whenever the channels
 * change or setFilter emits on a trigger flow; each recomputation applies the current filter and
 * updates the count label. The setFilter call in init supplies the header resources and the first
 * trigger before anything collects.
 */
package app.prilatec.temp.ui.channels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prilatec.scp.R
import app.prilatec.temp.model.ChannelItem
import app.data.ChannelsRepo
import app.navigation.ConsumableEvent
import app.navigation.FlowSharing
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

class ChannelsViewModel(
    protected val repository: ChannelsRepo,
) : ViewModel() {

    /* Header */
    private val refreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val refreshing: StateFlow<Boolean> = refreshingState

    /* Items */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * combine emits only after both sources have a value, so the trigger replayed from init lets
     * the first list through. The filter is read at each recomputation: 10 channels with 3
     * favorites under FAVORITE give three items and the label "(3)".
     */
    protected val items = refreshTrigger
        .combine(repository.channels) { _, items ->
            val filtered = filterItems(items, filter)
            countLabel.value = "(${filtered.size})"
            filtered
        }
        .stateIn(viewModelScope, FlowSharing.stopTimeout, emptyList())

    internal val visibleItems = items

    /**
     * Starts as false so the empty state stays hidden until a first list arrives.
     */
    val isEmpty = visibleItems.map { it.isEmpty() }
        .stateIn(viewModelScope, FlowSharing.stopTimeout, false)

    /* Dynamic UI */
    private val titleRes: MutableStateFlow<Int> = MutableStateFlow(0)

    val titleResFlow: StateFlow<Int> = titleRes

    private val countLabel = MutableStateFlow("(0)")

    val countLabelFlow: StateFlow<String> = countLabel

    private val emptyTextRes = MutableStateFlow(0)

    val emptyTextResFlow: StateFlow<Int> = emptyTextRes

    private val emptyIconRes = MutableStateFlow(0)

    val emptyIconResFlow: StateFlow<Int> = emptyIconRes

    /* Feedback */
    protected val errorMessages = MutableSharedFlow<ConsumableEvent<String>>()

    /**
     * Repository errors become events carrying their localized message, or an empty string when
     * there is none.
     */
    val errorMessagesFlow: Flow<ConsumableEvent<String>> = merge(
        errorMessages,
        repository.errorFlow.map { error -> ConsumableEvent(error.localizedMessage ?: "") }
    )

    val exceptions: Flow<Exception> = repository.errorFlow

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<ConsumableEvent<String>>()

    val eventsFlow: Flow<ConsumableEvent<String>> = events

    /* Navigation */
    val navigation = MutableSharedFlow<ConsumableEvent<Unit>>()

    val navigationFlow: Flow<ConsumableEvent<Unit>> = navigation

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Runs after the state flows above are created, so updateHeader can write to them here.
     */
    init {
        setFilter(ChannelFilter.ALL)

        /* Initial load of this screen */
        viewModelScope.launch {
            // collectLatest cancels only the collecting block. refresh launches its own coroutine
            // and returns at once, so each code starts a separate load.
            repository
                .countryCode
                .collectLatest { refresh(it) }
        }
    }

    /* Initialized after init, so the first setFilter() call above always updates the header */
    protected var filter: ChannelFilter = ChannelFilter.ALL

    protected fun refresh(country: String) {
        // An exception thrown by the update goes to exceptionHandler, which prints its stack
        // trace.
        viewModelScope.launch(exceptionHandler) {
            refreshingState.emit(true)
            repository.updateChannelsFromRemote(country)
            refreshingState.emit(false)
        }
    }

    fun updateHeader(@StringRes titleRes: Int, @StringRes emptyTextRes: Int, @DrawableRes drawable: Int) {
        this.titleRes.value = titleRes
        this.emptyTextRes.value = emptyTextRes
        this.emptyIconRes.value = drawable
    }

    fun setFilter(value: ChannelFilter) {
        // Passing the current filter again skips both the header update and the trigger.
        if (filter == value) return
        filter = value
        when (value) {
            ChannelFilter.ALL       -> updateHeader(R.string.label_all,      R.string.no_tasks_all,    R.drawable.ic_empty)
            ChannelFilter.FAVORITE -> updateHeader(R.string.label_favorite, R.string.no_tasks_active, R.drawable.ic_empty)
        }
        // tryEmit cannot fail here, because with replay 1 and DROP_OLDEST the newest trigger
        // replaces the old one.
        refreshTrigger.tryEmit(Unit)
    }

    private suspend fun filterItems(items: List<ChannelItem>, filter: ChannelFilter): List<ChannelItem> =
        withContext(Dispatchers.Default) {
            when (filter) {
                ChannelFilter.ALL       -> items
                ChannelFilter.FAVORITE -> items.filter { it.isFavorite }
            }
        }
}
