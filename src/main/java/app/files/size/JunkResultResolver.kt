/*
 * CacheItemsTask, FileListSizeTask and GroupedSizeTask implement this, each choosing its own
 * dispatcher inside resolve.
 */
package app.files.size

/**
 * A stored junk scan result; resolve gives its total size in bytes.
 */
interface JunkResultResolver {
    suspend fun resolve(): Long
}
