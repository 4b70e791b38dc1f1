package app.dashboard

import e0.e_2
import e0.r0_2

class PreloadSecondPageJob(private val pagerStore: e_2) {

    suspend fun run() {
        // Same call as PreloadFirstPageJob, but with argument 1.
        r0_2.g(pagerStore, 1)
    }
}
