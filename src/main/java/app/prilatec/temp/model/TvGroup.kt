package app.prilatec.temp.model

import androidx.room.ColumnInfo

/**
 * The channel's guide entry, stored in the channels table as tvg_id, tvg_name and tvg_url.
 */
data class TvGroup(
    @ColumnInfo(name = "id") val id: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "url") val url: String?
)
