/*
 * Decodes one image while holding a permit from the PermitLimiter, running the kind-0 BitmapTask
 * through BlockingRunner.
 */
package app.bitmap

import blocking.BlockingRunner
import imaging.ImageOptions
import limits.PermitLimiter

class RateLimitedLoader(val request: CacheReviewViewModel, val options: ImageOptions, val semaphore: PermitLimiter, val limiter: ToggleActionFactory) : DrawableDecoder {

    suspend fun acquireAndRun(): DecodeResult {
        semaphore.acquire()
        try {
            return BlockingRunner.run(BitmapTask(0, this)) as DecodeResult
        } finally {
            // Returns the permit even when decoding throws.
            semaphore.release()
        }
    }
}
