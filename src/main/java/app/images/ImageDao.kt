/*
 * Room generates the SQL access to the ImageEntity table from these annotated suspend functions:
 * uri list, single-row and count reads, a replacing insert, and bulk delete and favourite updates
 * by uri list.
 */
package app.images

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.image.ImageEntity

/**
 * Hashed images of the similar-photos scan, keyed by uri. Implemented by [ImageDaoImpl].
 */
@Dao
interface ImageDao {
    @Query("SELECT uri FROM ImageEntity")
    suspend fun getAllUris(): List<String>

    /**
     * Room expands :uris into one placeholder per list element, so the statement grows with the
     * list.
     */
    @Query("DELETE FROM ImageEntity WHERE uri IN (:uris)")
    suspend fun deleteByUris(uris: List<String>)

    @Query("SELECT * FROM ImageEntity WHERE uri = :uri")
    suspend fun getImageByUri(uri: String): ImageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImage(image: ImageEntity)

    @Query("SELECT COUNT(*) FROM ImageEntity")
    suspend fun getImageCount(): Int

    /** Marks every given uri as favourite, in one transaction. */
    @Transaction
    @Query("UPDATE ImageEntity SET isFavorite = :favorite WHERE uri IN (:uris)")
    suspend fun updateFavoriteTx(uris: List<String>, favorite: Boolean = true)
}
