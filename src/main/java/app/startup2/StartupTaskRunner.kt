/*
 * Runs the deferred startup steps in a fixed order. First it migrates legacy preferences when the
 * SKIP_ONBOARDING extra is true, then runs the parallel tasks, registers a lifecycle observer, and
 * logs an analytics event for launches from a notification. Each step has its own try/catch, so a
 * failure is logged and the later steps still run.
 */
package app.startup2

import android.util.Log
import ee.evralor.security.MainActivity
import ee.evralor.security.features.settings.repo.SettingsMigration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.runStartupTasks() {
    try {
        if (intent.getBooleanExtra("SKIP_ONBOARDING", false)) {
            SettingsMigration.Companion.SettingsHelper.migrateLegacyPrefs(this@runStartupTasks)
        }
    } catch (e: Exception) {
        Log.e("MainActivity-StartupTracker", "Error handling skip onboarding", e)
    }
    try {
        runParallelTasks()
    } catch (e: Exception) {
        Log.e("MainActivity-StartupTracker", "Error performing initial setup tasks", e)
    }

    try {
        // Set up app events on the main thread
        val eventsRef = kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job?>()
        val eventListener = ActivityLifecycleObserver(this@runStartupTasks, eventsRef)
        // addObserver has to be called on the main thread, so only the registration switches to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            lifecycle.addObserver(eventListener)
        }
    } catch (e: Exception) {
        Log.e("MainActivity-StartupTracker", "Error setting up app events", e)
    }
    try {
        if (intent.getBooleanExtra("fromNotification", false)) {
            localAnalyticsUtil.logEvent("notification_event", mapOf("action" to "app_open"))
        }
    } catch (e: Exception) {
        Log.e("MainActivity-StartupTracker", "Error performing initial setup tasks", e)
    }

    // This runs outside any try block, so an exception from markStep reaches the caller.
    startupTracker.markStep("deferred_tasks_complete")
}
