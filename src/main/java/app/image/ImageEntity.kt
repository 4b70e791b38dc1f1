/*
 * Room entity for one image row, keyed by the uri string; albumName is the only nullable column.
 */
package app.image

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ImageEntity(
    @PrimaryKey
    val uri: String,
    val hash: String,
    val size: Long,
    val dateTaken: Long,
    val isFavorite: Boolean,
    val averageColor: Int,
    val albumName: String?
)
