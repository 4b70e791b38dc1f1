package media.metadata

import android.net.Uri

/**
 * A data class to hold the core metadata for a single image.
 */
data class ImageMetadata(
    val uri: Uri,
    val sizeBytes: Long,
    val hash: String?,
    val dateTaken: Long?,
    var averageColor: Int?,
    val albumName: String?
)
