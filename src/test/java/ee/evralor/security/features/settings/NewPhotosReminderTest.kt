/*
 * Runs NotificationWorker directly, built by the app's own worker factory, against a test media
 * store of 400 photos, 20 of which are already in the database. Quiet hours are set relative to
 * the current time. The worker runs once inside them and once outside, and the test checks the
 * posted notifications and the delay of the follow-up run queued as unique work
 * "NotificationWorker". The two runs share state: notifications and the work queue carry over from
 * the first run into the second.
 */
package ee.evralor.security.features.settings

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.campaign.writeKey
import app.cleaner.TestMediaStore
import app.image.ImageEntity
import app.settings3.ConsentKeys
import app.startup2.AppComponent
import ee.evralor.security.MainApplication
import ee.evralor.security.database.AppDatabase
import ee.evralor.security.features.settings.workers.NotificationWorker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11: the new-photos reminder worker, outside and inside the quiet hours. */
@RunWith(RobolectricTestRunner::class)
class NewPhotosReminderTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val settings = (app.generatedComponent() as AppComponent).receiverFactory.get() as app.settings2.SettingsRepo

    private fun runWorker(): ListenableWorker.Result {
        // One thread serves as both the worker's background executor and its task executor.
        val executor = Executors.newSingleThreadExecutor()
        // No input data, the tag NOTIFICATION_WORKER and zero attempts. Progress and foreground
        // updates throw, so the worker can use neither.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf("NOTIFICATION_WORKER"), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, NotificationWorker::class.java.name, params) as NotificationWorker
        // doWork is called directly in runBlocking on the test thread, without WorkManager
        // scheduling it.
        return runBlocking { worker.doWork() }
    }

    /** The next run NotificationWorker queued for itself: its initial delay. */
    private fun nextRunDelay(): Long {
        // single fails unless exactly one run is enqueued under that name. After the second worker
        // run, the first run's follow-up must therefore no longer be enqueued. get() blocks on the
        // future.
        val next = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationWorker").get()
            .single { it.state == WorkInfo.State.ENQUEUED }
        return next.initialDelayMillis
    }

    /** Quiet hours as the settings picker stores them ("HH:mm"), shifted from now by hours. */
    private fun quietHours(fromHours: Int, toHours: Int) = runBlocking {
        // Uses the default locale and time zone. At 14:30, quietHours(-1, 1) stores "13:30" to
        // "15:30", which covers now, and quietHours(1, 2) stores "15:30" to "16:30", which does
        // not. Near midnight the stored range crosses the day boundary.
        val format = SimpleDateFormat("HH:mm")
        val now = System.currentTimeMillis()
        settings.saveDateRange(format.format(Date(now + fromHours * 3_600_000L)), format.format(Date(now + toHours * 3_600_000L)))
    }

    @Test
    fun manyNewPhotosOutsideQuietHoursAreRemindedAndTheWorkerReschedulesItself() {
        // Granted before either worker run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // 400 photos on the device, 20 of them already scanned (in the database): 380 new.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(10)) }
        // Resets the test media store's state before filling it.
        TestMediaStore.forgetScannedImages()
        TestMediaStore.images.clear()
        // The 400 rows have ids 1 to 400 and all point to the same 10-byte temp file.
        for (id in 1L..400L) TestMediaStore.images += TestMediaStore.Image(id, photo, id, "Camera")
        // Registers the test store under the "media" authority.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        runBlocking {
            val dao = AppDatabase.getDatabase(app).imageDao()
            // These uris end in the ids 1 to 20 of the first fake rows, so those 20 count as
            // scanned: 400 - 20 = 380 new.
            for (id in 1..20) dao.insertImage(ImageEntity("/external/images/media/$id", "hash$id", 10, id.toLong(), false, 0, "Camera"))
            // Nothing in the app writes this key yet (reported): the test stores a past reminder.
            settings.dataStore.writeKey(ConsentKeys.LAST_NOTIFICATION_TIME, 1L)
        }
        // The shadow lists every notification posted so far, across both runs.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // Inside the quiet hours: no reminder, the next try in an hour.
        quietHours(-1, 1)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(TimeUnit.HOURS.toMillis(1), nextRunDelay())

        // Outside them: the reminder names the 380 new photos, the next check in a week.
        quietHours(1, 2)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // single works because the first run posted nothing. "android.text" is the notification's
        // main text extra.
        val text = notifications.allNotifications.single().extras.getCharSequence("android.text").toString()
        assertTrue(text, text.contains("380"))
        assertEquals(TimeUnit.DAYS.toMillis(7), nextRunDelay())
    }
}
