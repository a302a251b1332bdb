package home

import app.data.saveToc
import app.prilatec.temp.model.user.ApiResponse
import app.prilatec.temp.model.user.HomeData
import app.prilatec.temp.ui.view.home.FeedListViewModel

suspend fun FeedListViewModel.saveHomeCards(res: ApiResponse<HomeData>) {
    // HomeCardScpsMapper is passed so saveToc gets the flattened TocItem list.
    saveToc<HomeData>(tocDao,res,HomeCardScpsMapper)
}
