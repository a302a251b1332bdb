/*
 * Saves a successful table-of-contents response through the view model's TOC DAO, and silently
 * ignores failed or empty responses.
 */
package home

import app.prilatec.temp.model.user.ApiResponse
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.view.home.FeedListViewModel

suspend fun ApplyTocResultCoroutine(
    viewModel: FeedListViewModel,
    response: ApiResponse<List<TocItem>>
) {
    if (response.code in ApiResponse.API_OK && response.result != null) {
        viewModel.tocDao.insertAll(response.result)
    }
}
