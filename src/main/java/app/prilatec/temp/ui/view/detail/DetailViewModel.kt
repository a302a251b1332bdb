/*
 * Exposes one page's table of contents and detail as flows keyed by linkState. Each new link
 * launches a load in viewModelScope while the returned flow observes that link's row in the
 * matching DAO. Bookmark and favourite state are read straight from the repository's DAOs.
 */
package app.prilatec.temp.ui.view.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.apiCall
import app.dao.UiDao
import app.prilatec.temp.model.user.Favourite
import app.prilatec.temp.model.user.ScpDetail
import app.prilatec.temp.model.user.TocItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.util.Logger
import ui.detail.DetailRepositories
import ui.detail.ToggleLaterCoroutine
import ui.detail.TocItemSaver
import ui.detail.LoadAndSaveDetailCoroutine
import ui.detail.LoadTocItemCoroutine

class DetailViewModel(val repo: DetailRepositories) : ViewModel() {
	// Link of the page being shown; each new value reloads the table of contents and the detail
	val linkState = MutableStateFlow("")

	/**
	 * Reading this before it is assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var feedSource: UiDao

	/**
	 * The lambda runs for every new link and every collector, starting LoadTocItemCoroutine
	 * through apiCall on the IO dispatcher with a TocItemSaver over tocDao. Nulls are filtered, so
	 * nothing emits before a row exists.
	 */
	val tocFlow = linkState.flatMapLatest { link ->
		viewModelScope.launch {
			apiCall(repo.ioDispatcher, TocItemSaver(repo.tocDao) as suspend (TocItem) -> Unit) {
				LoadTocItemCoroutine(repo, link)
			}
		}
		repo.tocDao.observeByLink(link).filterNotNull().distinctUntilChanged()
	}

	/**
	 * Same shape as tocFlow, but here the loader gets this view model instead of the repository.
	 */
	val detailFlow = linkState.flatMapLatest { link ->
		viewModelScope.launch {
			LoadAndSaveDetailCoroutine(
				this@DetailViewModel, link,
			)
		}
		repo.detailDao.observeByLink(link).filterNotNull().distinctUntilChanged()
	}

	fun readLater(link: String, title: String) = viewModelScope.launch {
		ToggleLaterCoroutine(this@DetailViewModel, link, title)
	}

	fun switchBookmark(link: String) = repo.laterDao.observeByLink(link)

	fun switchStar(link: String) = repo.likeDao.observeFavouriteByLink(link)

	/**
	 * Suspends until the insert returns, so the link is logged only after that.
	 */
	suspend fun insertFavorite(favourite: Favourite){
		repo.likeDao.insertFavourite(favourite)
		Logger.e(this,"Add favorite",favourite.link)
	}
}
