/*
 * Combines one channels row with its Source rows and an optional favorite_channels row, which Room
 * fills by matching each child's channelId to the parent's id column.
 */
package app.prilatec.temp.model

import androidx.room.Embedded
import androidx.room.Relation

data class ChannelItem(
    @Embedded val channelItemMeta: ChannelItemMeta,
    @Relation(
        parentColumn = "id",
        entityColumn = "channelId",
        entity = Source::class
    ) val sources: List<Source>,
    @Relation(
        parentColumn = "id",
        entityColumn = "channelId",
        entity = FavoriteChannelItem::class
    ) val favoriteChannelItem: FavoriteChannelItem?
) {
    /**
     * These shortcuts are copied once when the object is built, so they reflect the embedded meta
     * and favorite row at load time.
     */
    val name: String = channelItemMeta.name
    val logo: String? = channelItemMeta.logo
    val channelId: String = channelItemMeta.id
    val isFavorite: Boolean = favoriteChannelItem != null
}
