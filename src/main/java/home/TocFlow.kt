/*
 * Emits one decoded TocItem list for each upstream UI entry, and parses each entry with the shared
 * Gson instance on the IO dispatcher. TocMapCollector does the parsing sequentially, so the output
 * keeps upstream order.
 */
package home

import app.converter.GsonHolder
import app.dao.UiEntry
import app.prilatec.temp.model.user.TocItem
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Maps each stored UI entry to its decoded table of contents, parsing the JSON off the caller's thread.
class TocFlow(private val upstream: Flow<UiEntry>) : Flow<List<TocItem>> {
    override suspend fun collect(collector: FlowCollector<List<TocItem>>) {
        upstream.collect(
            TocMapCollector(collector)
        )
    }

    private class TocMapCollector(
        private val collector: FlowCollector<List<TocItem>>
    ) : FlowCollector<UiEntry> {
        override suspend fun emit(value: UiEntry) {
            collector.emit(withContext(Dispatchers.IO) {
                // The TypeToken subclass keeps the generic List<TocItem> type, so Gson builds
                // TocItem elements instead of untyped maps.
                GsonHolder.gson.fromJson(value.value, TocListToken().type)
            })
        }

        private class TocListToken : TypeToken<List<TocItem>>() {}
    }
}
