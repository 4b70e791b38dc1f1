/*
 * Holds no fields or behaviour, so renaming a constant changes every string taken from its name.
 */
package cleaner

/**
 * The six kinds of junk the cleaner scans, one worker each. The names travel as WorkManager tags,
 * as the "kind" of a worker's output and in the "junk_review/{kind}" route.
 */
enum class CacheAction {
    USELESS_APKS,
    DOWNLOADED_FILES,
    CACHE,
    TEMP_FILES,
    LARGE_FILES,
    DUPLICATE_FILES,
}
