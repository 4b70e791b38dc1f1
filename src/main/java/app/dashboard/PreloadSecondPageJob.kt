package app.dashboard

import androidx.compose.foundation.pager.PagerState as e_2

class PreloadSecondPageJob(private val pagerStore: e_2) {

    suspend fun run() {
        // Same call as PreloadFirstPageJob, but with argument 1.
        pagerStore.animateScrollToPage(1)
    }
}
