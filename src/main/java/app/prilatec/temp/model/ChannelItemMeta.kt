/*
 * Maps one row of the channels table, with the TvGroup fields flattened into tvg_-prefixed columns
 * and the category, country and language lists each stored in a single column.
 */
package app.prilatec.temp.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channels")
data class ChannelItemMeta(
    @ColumnInfo(name="name") val name: String,
    @ColumnInfo(name="logo") val logo: String?,
    @ColumnInfo(name="url") val url: String,
    @Embedded(prefix = "tvg_") val tvg: TvGroup,
    @ColumnInfo(name="categories") val categories: List<Category>,
    @ColumnInfo(name="countries") val countries: List<Country>,
    @ColumnInfo(name="languages") val languages: List<Language>
    ) {
    /**
     * The getter never reads the backing field, so any assigned value is ignored: tvg id "abc"
     * gives key "abc", while a null tvg id and name "News" give "News".
     */
    @ColumnInfo(name="id") @PrimaryKey var id: String = ""
        get() = tvg.id?:name // falls back to the name when tvg has no id
}
