/*
 * Reads the link's read-later row through laterDao and flips it; the title matters only on insert.
 */
package ui.detail

import app.prilatec.temp.model.user.ReadLater
import app.prilatec.temp.ui.view.detail.DetailViewModel

internal object ToggleLaterCoroutine {
    suspend operator fun invoke(viewModel: DetailViewModel, link: String, title: String) {
        // Toggles the link: it is removed if already saved for later, otherwise added.
        if (viewModel.repo.laterDao.getByLink(link) == null) {
            viewModel.repo.laterDao.insert(ReadLater(link, title))
        } else {
            viewModel.repo.laterDao.deleteByLink(link)
        }
    }
}
