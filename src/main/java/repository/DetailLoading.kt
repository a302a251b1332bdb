package repository

import app.prilatec.temp.ui.view.detail.DetailViewModel
import ui.detail.DetailRepositories
import ui.detail.LoadAndObserveDetailContinuation
import ui.detail.LoadTocItemContinuation

/** Fetches the TOC item of [link] from the API. */
suspend fun loadTocItem(repo: DetailRepositories, link: String) = LoadTocItemContinuation(repo, link)

/** Fetches the article of [link] from the API and stores it in scp_detail. */
suspend fun loadAndObserveDetail(viewModel: DetailViewModel, link: String) =
    LoadAndObserveDetailContinuation(viewModel, link)
