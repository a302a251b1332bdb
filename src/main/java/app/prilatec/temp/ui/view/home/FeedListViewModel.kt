/*
 * Carries the feed screens' data sources and a loading flag. Screens write loadingState, and the
 * layout binding reads the same flow through loading.
 */
package app.prilatec.temp.ui.view.home

import androidx.lifecycle.ViewModel
import api.ApiService
import app.dao.TocDao
import app.dao.UiDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds what the home feed and the feed lists load with: the cached answers by key ([uiDao]), the
 * TOC rows ([tocDao]), the content API ([service]) and the loading flag.
 */
class FeedListViewModel(
    @JvmField val uiDao: UiDao,
    val tocDao: TocDao,
    val service: ApiService
) : ViewModel() {
    /**
     * Starts false; loading exposes this same instance read-only.
     */
    val loadingState = MutableStateFlow(false)

    /** The loading flag as the feed list layout's binding reads it. */
    @JvmField
    val loading: StateFlow<Boolean> = loadingState
}
