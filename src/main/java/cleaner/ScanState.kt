package cleaner

/**
 * The similar-photos screen's state: ready, scanning the gallery, processing (hashing) images,
 * loading (comparing) them, and idle once the groups are known.
 */
sealed interface ScanState
