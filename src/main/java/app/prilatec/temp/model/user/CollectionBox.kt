package app.prilatec.temp.model.user

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A named box of favourites; an id of 0 lets the database assign one.
 */
@Entity(tableName = "collection_box")
data class CollectionBox(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val name: String
)
