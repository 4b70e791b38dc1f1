package app.feedback

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Feedback that could not be sent is kept for the retry worker, which reads it back the way FeedbackRetryJob does. */
@RunWith(RobolectricTestRunner::class)
class FeedbackStoreTest {
    @Test
    fun keepsATwoStarRatingWithTextForTheRetry() = runBlocking {
        val store = FeedbackStore(RuntimeEnvironment.getApplication())
        store.submitFeedback(2, "Too many ads")
        val kept = with(store) { store.context.dataStore.data.first()[OFFLINE_QUEUE_KEY] }
        assertEquals(PendingFeedback(2, "Too many ads"), Json.decodeFromString<PendingFeedback>(kept!!))
    }
}
