/*
 * Pairs LoadDetailCoroutine, as apiCall's request, with a new ScpDetailSaver over the repository's
 * detailDao as its result handler, run on the repository's IO dispatcher. The cast types the saver
 * as a suspending ScpDetail consumer.
 */
package ui.detail

import app.data.apiCall
import app.prilatec.temp.model.user.ScpDetail
import app.prilatec.temp.ui.view.detail.DetailViewModel

/**
 * Loads the detail for [link] from the API on the IO dispatcher and stores it.
 */
internal object LoadAndSaveDetailCoroutine {
    suspend operator fun invoke(viewModel: DetailViewModel, link: String) {
        // Each call builds a fresh ScpDetailSaver around the repository's detailDao.
        apiCall(viewModel.repo.ioDispatcher, ScpDetailSaver(viewModel.repo.detailDao) as suspend (ScpDetail) -> Unit) {
            LoadDetailCoroutine(viewModel.repo, link)
        }
    }
}
