package app.dashboard

import e0.e_2
import e0.r0_2

class PreloadFirstPageJob(private val pagerStore: e_2) {

    suspend fun run() {
        // Same call as PreloadSecondPageJob, but with argument 0.
        r0_2.g(pagerStore, 0)
    }
}
