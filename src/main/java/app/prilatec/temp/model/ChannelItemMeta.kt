package app.prilatec.temp.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.PrimaryKey

data class ChannelItemMeta(
    @ColumnInfo(name="name") val name: String,
    @ColumnInfo(name="logo") val logo: String?,
    @ColumnInfo(name="url") val url: String,
    @Embedded val tvg: TvGroup,
    @Embedded val categories: List<Category>,
    @Embedded val countries: List<Country>,
    @Embedded val languages: List<Language>
    ) {
    /**
     * The getter never reads the stored field: id is tvg.id, or name when that is null.
     */
    @ColumnInfo(name="uid") @PrimaryKey(autoGenerate = true) var id: String = ""
        get() = tvg.id?:name // falls back to the name when tvg has no id
}
