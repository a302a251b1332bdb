/*
 * A view-model extension making one network call whose result goes straight into the TOC table, so
 * the UI updates only through that table.
 */
package common

import app.data.apiCall
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.view.category.ScpListViewModel
import kotlinx.coroutines.Dispatchers

/**
 * Fetches the TOC rows of type [scpType] with index in ([start], [end]] from the API and stores
 * them, so the list observing the TOC table shows them; a failure shows the network snackbar.
 */
suspend fun ScpListViewModel.observeList(scpType: Int, start: Int, end: Int) =
    apiCall(Dispatchers.IO, { items: List<TocItem> -> tocDao.insertAll(items) }) {
        // The third argument is end - start; for start 20 and end 50 it is 30.
        service.getToc(scpType.toString(), start, end - start)
    }
