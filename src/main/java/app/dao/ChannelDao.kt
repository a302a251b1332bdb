/*
 * Stores channel items as separate meta and source rows and reads them back as a Flow filtered by
 * country. insertChannels splits each ChannelItem into those two kinds of row before writing them.
 */
package app.dao

import app.prilatec.temp.model.ChannelItem
import app.prilatec.temp.model.ChannelItemMeta
import app.prilatec.temp.model.Country
import app.prilatec.temp.model.Source
import kotlinx.coroutines.flow.Flow

/**
 * Channels with their sources and favourite state; ChannelDaoImpl runs insertChannels in one
 * transaction.
 */
interface ChannelDao {
    fun getChannelsByCountries(countries: List<Country>): Flow<List<ChannelItem>>

    /** ChannelsRepo's name for [getChannelsByCountries]. */
    fun getChannels(countries: List<Country>): Flow<List<ChannelItem>> = getChannelsByCountries(countries)

    suspend fun insertChannels(list: List<ChannelItem>) {
        // Metas are written before sources, and flatMap gathers every item's sources into one
        // list; an empty list writes two empty batches.
        insertChannelMetas(list.map { it.channelItemMeta })
        insertSources(list.flatMap { it.sources })
    }

    suspend fun insertChannelMetas(list: List<ChannelItemMeta>)

    suspend fun insertSources(list: List<Source>)
}
