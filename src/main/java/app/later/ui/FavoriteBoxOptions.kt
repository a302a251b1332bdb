package app.later.ui

import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment

/**
 * Deletes, through favouritesDao, the box with args.boxId and then its favourites by that same id.
 */
suspend fun FavoriteBoxListFragment.deleteFavouriteBox() {
    favouritesDao.deleteBox(args.boxId)
    favouritesDao.deleteFavouritesByBox(args.boxId)
}
