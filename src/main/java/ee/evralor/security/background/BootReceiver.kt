/*
 * Handles system broadcasts for the app. Boot and package-replace actions start BootRestartHandler
 * on a background coroutine, and every broadcast with a non-null context, intent and action also
 * schedules a one-time NotificationWorker a day later. The two action sets in the companion object
 * decide which broadcasts take the restart path. Scheduling uses unique work with REPLACE, so
 * repeated broadcasts keep only the newest pending request.
 */
package ee.evralor.security.background

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.OneTimeWorkRequest
import app.continuation.AvSettingsRepository
import app.billing.SubscriptionManager
import boot.BaseReceiver
import boot.restart.BootRestartHandler
import app.settings2.SettingsRepo
import ee.evralor.security.features.settings.workers.NotificationWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.device.SecurityNotifier
import app.security.SecuritySettingsRepo
import androidx.work.WorkManager

class BootReceiver : BaseReceiver() {

    /* ---------------------------------------------------------------------------------------- *
    *  Dependencies                                                                      *
    * ------------------------------------------------------------------------------------------ */
    lateinit var settingsStore: AvSettingsRepository
    /**
     * None of these is assigned or read in this class; reading one before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: SettingsRepo
    lateinit var scanner: SecuritySettingsRepo
    lateinit var updater: SubscriptionManager
    lateinit var notifier: SecurityNotifier

    /* ---------------------------------------------------------------------------------------- *
    *  Broadcast entry point                                                              *
    * ------------------------------------------------------------------------------------------ */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val action = intent?.action

        // If any of the three is null, neither the restart handler nor the notification work runs.
        if (context != null && intent != null && action != null) {
            if (action
                in bootActions || action in packageReplaceActions
            ) {
                // Boot and package-replace handling runs off the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    // The handler gets the receiver itself, so it works with this instance and its
                    // fields; onReceive returns without waiting for it.
                    BootRestartHandler(
                        receiver = this@BootReceiver,
                        context = context,
                        intent = intent
                    ).run()
                }

            }

            try {
                val builder = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                // REPLACE cancels a still-pending request, so the delay restarts each time: a boot
                // at hour 0 followed by a package replace at hour 12 moves the run to hour 36.
                builder.setInitialDelay(1L, TimeUnit.DAYS)
                builder.addTag("NOTIFICATION_WORKER")
                val workRequest = builder.build()

                // Every broadcast enqueues under the name and tag NotificationWorker and SettingsRepo use.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork("NotificationWorker", androidx.work.ExistingWorkPolicy.REPLACE, workRequest)

            } catch (e: Exception) {
                // A scheduling failure is only logged; the restart coroutine has already been
                // launched by then.
                Log.e("BootReceiver", "Error scheduling notification work", e)
            }
        }
    }

    companion object {
        @JvmField
        val bootActions: Set<String> = setOf(
            "android.intent.action.BOOT_COMPLETED",
            "android.intent.action.LOCKED_BOOT_COMPLETED",
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON"
        )

        @JvmField
        val packageReplaceActions: Set<String> = setOf(
            "android.intent.action.PACKAGE_REPLACED",
            "android.intent.action.MY_PACKAGE_REPLACED"
        )
    }
}
