/*
 * Sums sizeOf over every file in every group on Dispatchers.IO, so a file listed in two groups
 * counts twice and a group of one counts in full.
 */
package app.files.size

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Groups of files with the same content (the duplicate scan).
 */
data class GroupedSizeTask(val groups: List<List<File>>) : JunkResultResolver {

    /** Every copy counts, including the one that would remain. */
    override suspend fun resolve(): Long = withContext(Dispatchers.IO) {
        groups.sumOf { group -> group.sumOf { sizeOf(it) } }
    }
}
