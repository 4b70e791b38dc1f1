/*
 * Animates the given pager to page 1, suspending until the scroll finishes.
 */
package app.dashboard

import androidx.compose.foundation.pager.PagerState

class PreloadSecondPageJob(private val pagerStore: PagerState) {

    suspend fun run() {
        pagerStore.animateScrollToPage(1)
    }
}
