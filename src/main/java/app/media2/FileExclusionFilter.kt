package app.media2

import android.net.Uri

import ee.evralor.security.features.junk.model.FileScanResult
import ee.evralor.security.features.junk.model.GroupedFilesScanResult
import app.files.size.JunkResultResolver as Resolver

/**
 * Removes the file whose absolute path equals the path of [excludedUri] from a scan result.
 * [kind] 0 handles a flat file list; any other value handles grouped files and drops groups left empty.
 */
internal class FileExclusionFilter(
    private val excludedUri: Uri,
    private val kind: Int,
) : Function1<Resolver, Resolver> {

    /**
     * The cast throws ClassCastException when the resolver's type does not match kind.
     */
    override fun invoke(resolver: Resolver): Resolver = when (kind) {
        0 -> {
            // Only the path part of the uri is compared, and every entry with that absolute path
            // is dropped, not just the first.
            val remaining = (resolver as FileScanResult).files.filter { f -> f.absolutePath != excludedUri.getPath() }
            remaining.size
            FileScanResult(remaining)
        }
        else -> GroupedFilesScanResult((resolver as GroupedFilesScanResult).groups.map { g -> g.filter { f -> f.absolutePath != excludedUri.getPath() } }.filter { g -> !g.isEmpty() })
    }
}
