/*
 * Marks a channel as favorite by storing its id in favorite_channels, indexed on channelId for the
 * relation lookup from ChannelItem.
 */
package app.prilatec.temp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorite_channels",
    indices = [Index(value = ["channelId"])]
)
data class FavoriteChannelItem(
    @ColumnInfo(name = "channelId") val channelId: String,
    @ColumnInfo(name = "fav_id") @PrimaryKey(autoGenerate = true) var id: Long = 0
)
