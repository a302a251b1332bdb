/*
 * Joins the scps lists of all home sections, in section order, into one TocItem list.
 */
package home

import app.prilatec.temp.model.user.HomeData
import app.prilatec.temp.model.user.TocItem

object HomeCardScpsMapper : (HomeData) -> List<TocItem> {
    override fun invoke(data: HomeData): List<TocItem> {
        return data.home.map { it.scps }.flatten()
    }
}
