/*
 * Records one stream URL for a channel, linked to it by channelId, with a measured speed and the
 * time of that measurement, both zero until set.
 */
package app.prilatec.temp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "source")
data class Source (
    val url: String,
    val channelId: String,
    @ColumnInfo(name = "source_id") @PrimaryKey(autoGenerate = true) var id: Long = 0,
    // performance
    val speed: Long = 0,
    val speedLastUpdateTime: Long = 0
)
