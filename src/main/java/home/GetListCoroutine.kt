/*
 * Fetches the table of contents for a filter and stores it as a UI entry for tocId, and clears the
 * loading flag on every exit. GetListCoroutine runs GetListApiCoroutine on the given dispatcher
 * and turns any failure into a logged error plus a network-error snackbar. GetListApiCoroutine
 * also passes the raw response to ApplyTocResultCoroutine.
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
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

suspend fun GetListCoroutine(
    dispatcher: CoroutineContext,
    loading: MutableStateFlow<Boolean>,
    uiDao: UiDao,
    tocId: String, viewModel: FeedListViewModel, filter: String
) {
    try {
        return withContext(dispatcher) {
            GetListApiCoroutine(uiDao, tocId, viewModel, filter)
        }
    } catch (e: CancellationException) {
        Logger.info(e)
    } catch (e: Exception) {
        Logger.error(e)
        // The snackbar shows the exception message, or an empty string when the exception has
        // none.
        SnackbarMessageManager.emitSnackbarMessage(SnackbarMessage(R.string.network_error, arrayOf<Any>(e.message ?: ""), null, false, "2131820915"))
    } finally {
        loading.value = false
    }
}

suspend fun GetListApiCoroutine(
    uiDao: UiDao,
    tocId: String,
    viewModel: FeedListViewModel,
    filter: String
) {
    val response = viewModel.service.getToc(filter, 0, 100)
    // This coroutine is launched before the success check below, so it starts even when this call
    // then throws. ApplyTocResultCoroutine runs its own check before it writes anything.
    viewModel.viewModelScope.launch {
        ApplyTocResultCoroutine(viewModel, response)
    }
    // A code outside the OK set or a null result becomes an ApiException, which GetListCoroutine
    // reports as a snackbar.
    if (response.code !in ApiResponse.API_OK || response.result == null) {
        throw ApiException(response.msg, 1)
    }
    val entry = response.result.toUiEntry(tocId)
    uiDao.insert(entry)
    Logger.debug("network response: $response")
}
