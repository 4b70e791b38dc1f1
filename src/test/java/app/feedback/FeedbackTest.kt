/*
 * Composes the about page into a MainActivity and rates the app three times through its rating
 * sheet. Each check looks for the rating in one of three places: Firestore's feedbacks collection,
 * the offline queue in FeedbackStore, or an OpenUrlEvent on EventBus. The sheet has a window of
 * its own, so it is driven through Windows. Documents are counted relative to the count read when
 * the test instance is built. setFailing switches Firestore failure on and off, and the retry
 * worker is built and run by hand so that its Result can be asserted.
 */
package app.feedback

import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.event.EventBus
import app.event.OpenUrlEvent
import app.screens.aboutContent
import app.startup2.AppComponent
import com.google.firebase.firestore.FirebaseFirestore
import ee.evralor.components.reviewmodule.FeedbackRetryWorker
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Job 23: the rating sheet of the about page. Below 4 stars the feedback goes to Firestore's
 * `feedbacks` (the stand-in), or, when that fails, into FeedbackStore for FeedbackRetryWorker;
 * from 4 stars RateAppJob sends the store page to open.
 *
 * The page is composed here the way the "about" route composes it (NavGraphContent kind 3, which
 * can't be composed yet: it implements a composable function type, see the report of job 23).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the package named is none): the app's process-wide state (DataStore
// instances, SDK singletons, the main thread's frame clock) starts fresh for this MainActivity test.
@Config(instrumentedPackages = ["sandbox.FeedbackTest"])
class FeedbackTest {
    /**
     * Runs after each test so that a failing Firestore does not carry over into later tests.
     */
    @After
    fun firestoreWorks() {
        firestore.setFailing(false)
    }

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val graph = app.generatedComponent() as AppComponent
    private val firestore = FirebaseFirestore.getInstance()

    /**
     * Read once as the instance is built, before any rating, so feedbackCount counts only this
     * test's documents; for example, 5 existing plus 1 new gives 1.
     */
    private val before = runBlocking { firestore.collection("feedbacks").get().await().size() }

    /** Feedback documents this test added. */
    private fun feedbackCount(): Int = runBlocking { firestore.collection("feedbacks").get().await().size() } - before

    private fun queued(): PendingFeedback? = runBlocking {
        // The queue is one JSON string under OFFLINE_QUEUE_KEY, decoded into PendingFeedback; the
        // result is null when nothing is queued.
        val store = graph.provider45.get() as FeedbackStore
        with(store) { store.context.dataStore.data.first()[OFFLINE_QUEUE_KEY] }?.let { Json.decodeFromString<PendingFeedback>(it) }
    }

    /**
     * Waits for the sheet's entry and taps the star count. It types only when text is given,
     * because five stars shows no text field, and then taps the named button.
     */
    private fun rate(stars: Int, text: String?, button: String) {
        Windows.waitFor { "Rate the app" in it }
        Windows.click("Rate the app")
        Windows.waitFor { "$stars stars" in it }
        Windows.click("$stars stars")
        text?.let { Windows.type(it) }
        Windows.click(button)
    }

    private fun runRetryWorker(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // The parameters are a random id, no input data, the retry tag and run attempt 0. One
        // single-thread executor serves as both the background and the task executor, and progress
        // or foreground updates throw if the worker calls them.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf("feedback_submit_retry"), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // The worker is built with the factory from the app's WorkManager configuration.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, FeedbackRetryWorker::class.java.name, params) as FeedbackRetryWorker
        // doWork is called directly as a suspending call, so its Result can be compared.
        return runBlocking { worker.doWork() }
    }

    private fun waitUntil(done: () -> Boolean) {
        // Checks up to 100 times, 50 ms apart (about 5 s), running the main looper between checks.
        // It returns quietly on timeout, so the assertion that follows reports the failure.
        repeat(100) { if (done()) return; Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun lowRatingsAreSentOrKeptForTheRetryAndHighRatingsOpenTheStorePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Replaces the activity's content with the about page alone, so only the rating sheet is
        // on screen.
        activity.setContent { aboutContent(rememberNavController(), activity.viewModel) }

        // Two stars with a text: sent to Firestore at once.
        rate(2, "Too many ads", "Submit")
        waitUntil { feedbackCount() == 1 }
        assertEquals(1, feedbackCount())
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast())

        // Firestore fails: the feedback is kept and a retry is enqueued.
        firestore.setFailing(true)
        rate(1, "It crashes", "Submit")
        waitUntil { queued() != null }
        assertEquals(PendingFeedback(1, "It crashes"), queued())
        // The failed send must have enqueued exactly one unit of work under the retry tag.
        val retries = WorkManager.getInstance(app).getWorkInfosByTag("feedback_submit_retry").get()
        assertEquals(1, retries.size)
        // The test runs the retry itself, so WorkManager's own run must not race it.
        WorkManager.getInstance(app).cancelAllWorkByTag("feedback_submit_retry").result.get()
        // Still failing: the worker asks for a retry and keeps the entry; then it sends it and drops it.
        assertEquals(ListenableWorker.Result.retry(), runRetryWorker())
        assertEquals(PendingFeedback(1, "It crashes"), queued())
        firestore.setFailing(false)
        assertEquals(ListenableWorker.Result.success(), runRetryWorker())
        assertEquals(null, queued())
        assertEquals(2, feedbackCount())

        // Five stars: no text field; OK sends the rating and asks for the store page.
        val opened = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            // The collector runs on Default and starts undispatched before the tap below, so it
            // cannot miss the OpenUrlEvent.
            EventBus.eventState.filterIsInstance<OpenUrlEvent>().first()
        }
        rate(5, null, "OK")
        val event = runBlocking { withTimeout(5_000) { opened.await() } }
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ee.evralor.security"), event.uri)
        // The five-star rating is still sent, which makes three documents in all.
        assertEquals(3, feedbackCount())
        // Neither button is left on screen, so the sheet has closed.
        assertTrue(Windows.texts().none { it == "Submit" || it == "OK" })
    }
}
