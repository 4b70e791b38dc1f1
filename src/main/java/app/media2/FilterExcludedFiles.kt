/*
 * Returns a copy of a size task without the files whose absolute path matches the path of one of
 * the excluded UiState items, and kind selects which input type is expected.
 */
package app.media2

import app.files.categories.UiState
import app.files.size.FileListSizeTask
import app.files.size.GroupedSizeTask
import app.network.SecurityIssue
import app.obroto.NetworkSecurityChecker

class FilterExcludedFiles(private val kind: Int, private val excluded: List<*>) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as FileListSizeTask).files.filterNot { file ->
                    excluded.any { uiState -> (uiState as UiState).path == file.absolutePath }
                }.also { files ->
                    files.size
                }.let(::FileListSizeTask)
            }

            1 -> {
                (p1 as GroupedSizeTask).groups.map {
                    it.filterNot { file ->
                        excluded.any { uiState -> (uiState as UiState).path == file.absolutePath }
                    }
                }.filter {
                    it.isNotEmpty()
                }.let(::GroupedSizeTask)
            }

            else -> {
                (p1 as List<SecurityIssue>)
                    .filter { NetworkSecurityChecker.allThreats.contains(it.issueId) }
                    .run { excluded + this }
            }
        }
    }
}
