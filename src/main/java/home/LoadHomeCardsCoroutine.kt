/*
 * Loads home cards from the service, saves them through the view model and stores them as a UI
 * entry for tocId, and clears the loading flag on every exit. LoadHomeCardsCoroutine switches to
 * the given dispatcher and rethrows cancellation after logging it. It reports other failures as a
 * network-error snackbar.
 */
package home

import androidx.lifecycle.viewModelScope
import app.dao.UiDao
import app.prilatec.scp.R
import app.prilatec.temp.model.user.ApiResponse
import app.prilatec.temp.ui.view.home.FeedListViewModel
import mapper.toUiEntry
import network.ApiException
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snackbar.SnackbarMessageManager
import snackbar.SnackbarMessage
import kotlin.coroutines.CoroutineContext

suspend fun LoadHomeCardsCoroutine(
    dispatcher: CoroutineContext,
    loading: MutableStateFlow<Boolean>,
    uiDao: UiDao,
    tocId: String,
    viewModel: FeedListViewModel
) {
    try {
        withContext(dispatcher) {
            LoadHomeCardsApiCoroutine(uiDao, tocId, viewModel)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        Logger.info(e)
        throw e
    } catch (e: Exception) {
        Logger.error(e)
        SnackbarMessageManager.emitSnackbarMessage(SnackbarMessage(R.string.network_error, arrayOf<Any>(e.message ?: ""), null, false, "2131820915"))
    } finally {
        loading.value = false
    }
}



private suspend fun LoadHomeCardsApiCoroutine(
    uiDao: UiDao,
    tocId: String,
    viewModel: FeedListViewModel
) {
    val response = viewModel.service.fetchHomeCards()
    // saveHomeCards is launched before validation, so it also receives failed or empty responses.
    viewModel.viewModelScope.launch {
        viewModel.saveHomeCards(response)
    }

    // A failed response becomes an ApiException that carries the response message, and the handler
    // above turns it into a snackbar.
    if (response.code !in ApiResponse.API_OK || response.result == null) {
        throw ApiException(response.msg, 1)
    }

    // The entry is stored only after the response has passed the check, so an invalid response
    // never reaches uiDao.
    val entry = response.result.toUiEntry(tocId)
    uiDao.insert(entry)
    Logger.debug("network response: $response")
}
