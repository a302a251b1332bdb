/*
 * Records a read-history entry for the given TOC item through the row view model's database.
 */
package category

import app.prilatec.temp.model.user.ReadHistory
import app.prilatec.temp.model.user.TocItem

suspend fun ReadHistoryCoroutine(
    scpListItemViewModel: ScpListItemViewModel,
    scp: TocItem
) {
    scpListItemViewModel.database.readHistoryDao().insertHistory(
        ReadHistory(scp.link, scp.title)
    )
}
