/*
 * Coroutine body that collects the count flow for one box and writes each count into the row,
 * suspending until its scope is cancelled.
 */
package homeui

import app.databinding.TwoTextBinding
import app.prilatec.temp.model.user.CollectionBox
import app.prilatec.temp.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Fills a drawer box row's count with the number of favourites in its box, and keeps it current.
 */
class BoxCountCoroutine(
    private val activity: HomeActivity,
    private val box: CollectionBox,
    private val binding: TwoTextBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted count replaces the text; a count of 3 shows as "3".
        activity.favouritesDao.countFavouritesInBox(box.id).collect { count ->
            binding.firstText.text = count.toString()
        }
    }
}
