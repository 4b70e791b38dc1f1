package app.dashboard

import androidx.compose.foundation.pager.PagerState as e_2

class PreloadFirstPageJob(private val pagerStore: e_2) {

    suspend fun run() {
        // Same call as PreloadSecondPageJob, but with argument 0.
        pagerStore.animateScrollToPage(0)
    }
}
