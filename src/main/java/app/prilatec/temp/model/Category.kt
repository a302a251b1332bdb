/*
 * Holds one category's id, kept in column uid, and its name.
 */
package app.prilatec.temp.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class Category(
                    @ColumnInfo(name="uid") @PrimaryKey val id: String,
                    @ColumnInfo(name="name") val name: String)
