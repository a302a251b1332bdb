package app.prilatec.temp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorite",
    indices = [Index(value = ["channel_item_id"])]
)
/**
 * An id of 0 lets Room assign the key on insert.
 */
data class FavoriteChannelItem(
    @ColumnInfo(name = "channel_item_id") val channelId: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
