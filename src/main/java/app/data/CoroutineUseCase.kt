/*
 * These helpers run suspend network and database work on a given dispatcher. apiCall treats a
 * response as valid only if its code is in API_OK and its result is non-null, then saves it. Any
 * other exception it logs and shows as a snackbar. saveToc inserts mapped items under the same
 * validity check and silently skips others, and doExecute turns the outcome into a Result.
 */
package app.data

import app.dao.TocDao
import app.dao.UiEntry
import app.prilatec.scp.R
import app.prilatec.temp.model.user.ApiResponse
import app.prilatec.temp.model.user.TocItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import logging.Logger
import network.ApiException
import snackbar.SnackbarMessageManager
import snackbar.SnackbarMessage

suspend fun <T> apiCall(dispatcher: CoroutineDispatcher,
                        save: suspend (T) -> Unit,
                        network: suspend () -> ApiResponse<T>) {
    try { withContext(dispatcher) {
        val result = network()
        // A bad code or a missing result throws, so the response reaches the generic catch below
        // and shows the error snackbar.
        if (result.code !in ApiResponse.API_OK ||
                result.result == null) {
            throw ApiException(result.toString())
        }

        // save runs inside the same withContext, and the response is logged only after a
        // successful save.
        save(result.result!!)
        Logger.debug("network response: $result")
    } } catch (e: CancellationException) {
        // cancellation is only logged
        Logger.debug(e)
    } catch (e: Exception) {
        Logger.error(e)
        // The id is the resource id as text, so every network error carries the same id.
        SnackbarMessageManager.emitSnackbarMessage(SnackbarMessage(R.string.network_error, arrayOf<Any>(e.message ?: ""), id = "${R.string.network_error}"))
    }
}

/**
 * [api] response to [TocItem]s
 */
suspend fun <T> saveToc(tocDao: TocDao,
                        api: ApiResponse<T>,
                        toItems: (T) -> List<TocItem>) {
    if (api.code in ApiResponse.API_OK &&
            api.result != null) {
        tocDao.insertAll(toItems(api.result!!))
    }
}

/**
 * Any Exception from execute is logged and returned as Result.Error instead of propagating to the
 * caller.
 */
suspend fun <R> doExecute(dispatcher: CoroutineDispatcher, execute: suspend () -> R): Result<R> = try {
    withContext(dispatcher) { Result.Success(execute()) }
} catch (e: Exception) {
    Logger.error(e)
    Result.Error(e)
}

/**
 * Sets [loading] to whether the emitted entry is null, through [UiApiCallLambda].
 */
@Suppress("UNCHECKED_CAST")
fun Flow<UiEntry?>.withLoading(loading: MutableStateFlow<Boolean>): Flow<UiEntry?> =
    onEach(UiApiCallLambda(loading, null) as suspend (UiEntry?) -> Unit)
