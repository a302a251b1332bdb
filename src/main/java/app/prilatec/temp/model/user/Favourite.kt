package app.prilatec.temp.model.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An article kept in the favourite box boxId.
 */
@Entity(tableName = "favourites")
data class Favourite(
    @PrimaryKey val link: String,
    val title: String,
    @ColumnInfo(name = "like") val like: Boolean,
    val hasRead: Boolean,
    val boxId: Int
)
