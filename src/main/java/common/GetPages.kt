package common

import app.dao2.TocDao
import app.prilatec.temp.model.user.TocItem
import kotlinx.coroutines.flow.Flow

/** The TOC rows of type [scpType] whose index lies in ([start], [end]], in index order. */
fun TocDao.getPages(scpType: Int, start: Int, end: Int): Flow<List<TocItem>> = observeRange(scpType, start, end)
