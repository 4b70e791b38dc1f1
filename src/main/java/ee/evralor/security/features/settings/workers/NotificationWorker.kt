/*
 * Reads the quiet-hours window and the last-notification timestamp from settings, then checks
 * whether the current moment falls inside that window. Outside quiet hours, and only with media
 * permission granted, it compares the MediaStore image count with the count stored in the app
 * database and may post a reminder. Every path that returns normally queues the next one-shot run
 * under one unique work name, so the worker keeps driving itself.
 */
package ee.evralor.security.features.settings.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.campaign.observeKeyWithDefault
import app.settings3.ConsentKeys
import app.device.SecurityNotifier
import ee.evralor.security.database.AppDatabase
import kotlinx.coroutines.flow.first
import app.settings2.CacheStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Worker that checks for new images, notifies the user outside quiet hours when many were added,
 * and reschedules itself.
 */
class NotificationWorker internal constructor(
    private val context: Context,
    workerParams: WorkerParameters,
    private val settingsRepo: CacheStore,
    private val appNotificationManager: SecurityNotifier
) : CoroutineWorker(context, workerParams) {

    /**
     * Both intervals are plain numbers, and their units come from the call sites: the night value
     * is used in hours and the day value in days.
     */
    companion object {
        private const val WORK_NAME = "NotificationWorker"

        private val IMAGE_COUNT_MIN_TRIGGER = 300
        private val IMAGE_COUNT_MIN_THRESHOLD = 10
        private val NIGHTTIME_INTERVAL = 1
        private val DAYTIME_INTERVAL = 7
    }

    override suspend fun doWork(): Result {
        val sPre = settingsRepo

        // first() takes only the current stored value, and an empty value falls back to 22:00.
        val startTime = sPre.dataStore.observeKeyWithDefault(
            ConsentKeys.NOTIFICATION_START_TIME,
            ""
        ).first().ifEmpty { "22:00" }

        val endTime = sPre.dataStore.observeKeyWithDefault(
            ConsentKeys.NOTIFICATION_END_TIME,
            ""
        ).first().ifEmpty { "08:00" }

        // A default of 0L stands for no earlier notification, and checkNewImages then suppresses
        // the reminder.
        val lastNotificationTimestamps = sPre.dataStore.observeKeyWithDefault(
            ConsentKeys.LAST_NOTIFICATION_TIME,
            0L
        ).first()

        val timeFormat = SimpleDateFormat("HH:mm")
        val currentTime = Calendar.getInstance().getTime()
        val currentCalendar = Calendar.getInstance()

        // A malformed stored time makes parse throw, so doWork ends without queueing another run.
        val start = timeFormat.parse(startTime)!!
        val end = timeFormat.parse(endTime)!!

        // Parsing "HH:mm" yields a date on 1 January 1970. Setting year, month and day moves it to
        // today and keeps the hour and minute, so it can be compared with the current moment.
        val startCal = Calendar.getInstance().apply {
            time = start
            set(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH)
            )
        }
        val endCal = Calendar.getInstance().apply {
            time = end
            set(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // The quiet period may span midnight, in which case the start lies after the end
        val isOutsideQuietHours: Boolean = if (startCal.before(endCal)) {
            // Example: with a window of 09:00 to 17:00, 12:00 is inside it, so this yields false.
            // Because after and before are strict, the exact start or end minute counts as
            // outside.
            !(currentTime.after(startCal.time) && currentTime.before(endCal.time))
        } else {
            // Example: with the default window of 22:00 to 08:00, 23:00 is after the start and
            // 07:00 is before the end, so both are quiet. 12:00 matches neither, so it is outside.
            !(currentTime.after(startCal.time) || currentTime.before(endCal.time))
        }

        if (isOutsideQuietHours) {
            // On API 33 and later only READ_MEDIA_IMAGES is checked, while older releases need
            // both external storage permissions. If a permission is missing, the worker retries in
            // an hour without counting images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    scheduleNext(NIGHTTIME_INTERVAL.toLong(), TimeUnit.HOURS)
                    return Result.success()
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    scheduleNext(NIGHTTIME_INTERVAL.toLong(), TimeUnit.HOURS)
                    return Result.success()
                }
            }

            checkNewImages(lastNotificationTimestamps)
            scheduleNext(DAYTIME_INTERVAL.toLong(), TimeUnit.DAYS)
        } else {
            // Inside quiet hours the worker checks again hourly rather than waiting a week.
            scheduleNext(NIGHTTIME_INTERVAL.toLong(), TimeUnit.HOURS)
        }
        return Result.success()
    }

    /**
     * A reminder needs three things: an earlier notification timestamp, more than 10 images stored
     * in the database, and more than 300 new ones. Example: with 400 images in MediaStore and 50
     * stored, the difference is 350 and a reminder is posted. With 340 images the difference is
     * 290 and nothing is posted.
     */
    private suspend fun checkNewImages(lastNotificationTimestamps: Long) {
        var lastCheckedImageCount = 0
        var currentImageCount = 0
        val PROJECTION = arrayOf(MediaStore.Images.Media._ID)

        // The external volume URI is used from API 29 onward, and the legacy URI is used if that
        // lookup rejects its argument.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } catch (e: IllegalArgumentException) {
                Log.e("ImageFileReader", "Illegal Argument Exception, falling back to EXTERNAL_CONTENT_URI", e)
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // A failed query, or a null cursor, leaves the current count at 0. The difference then
        // cannot exceed the trigger, so no reminder is posted.
        try {
            context.contentResolver.query(collection, PROJECTION, null, null, null)?.use { cursor ->
                currentImageCount = cursor.count
            }
        } catch (e: SecurityException) {
            Log.e("ImageFileReader", "SecurityException when trying to count images", e)
        } catch (e: IllegalArgumentException) {
            Log.e("ImageFileReader", "IllegalArgumentException during query", e)
        }

        val imageRepo = AppDatabase.getDatabase(context.applicationContext).imageDao()
        lastCheckedImageCount = imageRepo.getImageCount()

        val diff = currentImageCount - lastCheckedImageCount
        if (lastNotificationTimestamps > 0L && lastCheckedImageCount > IMAGE_COUNT_MIN_THRESHOLD && diff > IMAGE_COUNT_MIN_TRIGGER) {
            appNotificationManager.notifyPictureReminder(diff)
        }
    }

    /**
     * Builds a one-shot request with the given delay and no constraints.
     */
    private fun scheduleNext(interval: Long, timeUnit: TimeUnit) {
        timeUnit.toString()
        val workRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
            // The tag SettingsRepo.updateNotificationWorker cancels by, so turning the reminder
            // off also stops the rescheduled runs.
            .addTag("NOTIFICATION_WORKER")
            .setInitialDelay(interval, timeUnit)
            .setConstraints(Constraints.NONE)
            .build()
        // Enqueuing under WORK_NAME with REPLACE puts the new request in place of any pending one
        // of that name.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, androidx.work.ExistingWorkPolicy.REPLACE, workRequest)
    }
}
