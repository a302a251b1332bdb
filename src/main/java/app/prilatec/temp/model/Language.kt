package app.prilatec.temp.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * A uid of 0 lets Room generate the key on insert.
 */
data class Language(
                    @ColumnInfo(name="code") val code: String,
                    @ColumnInfo(name="name") val name: String,
                    @ColumnInfo(name="uid") @PrimaryKey(autoGenerate = true) var uid: Long = 0)
