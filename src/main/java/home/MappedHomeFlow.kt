/*
 * Each collect wraps the downstream collector in a new HomeDataCollector, which decodes every
 * upstream UiEntry and forwards exactly one HomeData? for it. The flow is therefore cold and runs
 * nothing until collected.
 */
package home

import app.converter.GsonHolder
import app.dao.UiEntry
import app.prilatec.temp.model.user.HomeData
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Turns stored UI entries into parsed home data, parsing on the IO dispatcher.
class MappedHomeFlow(
    private val upstream: Flow<UiEntry>
) : Flow<HomeData?> {
    override suspend fun collect(collector: FlowCollector<HomeData?>) {
        upstream.collect(HomeDataCollector(collector))
    }
    /**
     * The subclass captures HomeData as a concrete generic type for Gson's fromJson.
     */
    class HomeDataTypeToken: TypeToken<HomeData>()
    class HomeDataCollector(private val collector: FlowCollector<HomeData?>) : FlowCollector<UiEntry> {
        override suspend fun emit(value: UiEntry) {
            val data = withContext(Dispatchers.IO) {
                value?.let { GsonHolder.gson.fromJson<HomeData>(it.value, HomeDataTypeToken().type) }
            }
            // withContext has returned by here, so emission happens back on the collector's own
            // context.
            collector.emit(data)
        }
    }
}
