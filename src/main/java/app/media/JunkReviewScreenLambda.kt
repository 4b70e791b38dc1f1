/*
 * Picks which review list to show for a cleaning action and logs a screen view tagged with the
 * action's name before drawing it. The list sits inside a column padded by the scaffold's insets.
 * Ordinals 0, 1, 3 and 4 share the directory list driven by the junk view model. Ordinal 2 shows
 * the cache review cards, 5 shows the duplicates list, and any other ordinal throws.
 */
package app.media

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.TrackScreen
import app.cache.CacheCleanViewModel
import app.cache.CacheReviewScreen
import app.junk.DuplicatesScreen
import app.junk.GroupedFileReviewViewModel
import app.media2.JunkCleanerViewModel
import app.media2.renderDirectoryList
import cleaner.CacheAction

@Composable
fun JunkReviewScreenLambda(
    innerPadding: PaddingValues,
    state: CacheAction,
    junkViewModel: JunkCleanerViewModel,
    reviewList: GroupedFileReviewViewModel,
    reviewCards: CacheCleanViewModel,
) {
    Column(modifier = Modifier.padding(innerPadding)) {
        // The screen shown depends on the action's position in CacheAction
        when (state.ordinal) {
            // Each branch gives its list weight 1f, so the list takes all the column height left
            // after the padding.
            0, 1, 3, 4 -> {
                TrackScreen("JunkReviewScreen - " + state.name, null)
                renderDirectoryList(junkViewModel, Modifier.weight(1f))
            }
            2 -> {
                TrackScreen("JunkReviewScreen - " + state.name, null)
                CacheReviewScreen(reviewCards, Modifier.weight(1f))
            }
            5 -> {
                TrackScreen("JunkReviewScreen - " + state.name, null)
                DuplicatesScreen(reviewList, Modifier.weight(1f))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
