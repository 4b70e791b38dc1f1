package app.selberix

/**
 * Only summary may be null; all other fields are required.
 */
data class SelbeRixResultEntity(
    val packageName: String,
    val appName: String,
    val filePath: String,
    val fileSize: Long,
    val score: Int,
    val virusName: String,
    val summary: String?,
    val isInstalled: Boolean,
    val lastScanTime: Long
)
