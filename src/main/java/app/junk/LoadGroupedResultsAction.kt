/*
 * Fetches the cached result for the given CacheAction and, when it is a GroupedSizeTask, passes it
 * to groupFiles to fill the view model's grouped map. A null result does nothing, and any other
 * type is reported as a warning.
 */
package app.junk

import android.util.Log
import app.util5.ErrorReporter
import app.files.size.GroupedSizeTask
import cleaner.CacheAction

class  LoadGroupedResultsAction(
    private val junkType: CacheAction,
    private val viewModel: GroupedFileReviewViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.junkResultStorage.getResult(junkType)
        if (result != null) {
            if (result is GroupedSizeTask) {
                viewModel.groupFiles(result)
            } else {
                ErrorReporter.report(
                    Log.w(
                        "GroupedFileReviewViewModel",
                        "No results found or result is not of type GroupedFilesScanResult"
                    )
                )
            }
        }
    }
}
