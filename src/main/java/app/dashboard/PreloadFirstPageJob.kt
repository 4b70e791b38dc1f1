/*
 * Animates the given pager to page 0, suspending until the scroll finishes.
 */
package app.dashboard

import androidx.compose.foundation.pager.PagerState

class PreloadFirstPageJob(private val pagerStore: PagerState) {

    suspend fun run() {
        pagerStore.animateScrollToPage(0)
    }
}
