/*
 * Maps two broadcast actions to settings jobs: SKIP_ONBOARDING runs SettingsCleanupJob and
 * RESET_SCAN runs SettingsMigrationJob, each launched on an IO coroutine; any other action is
 * ignored.
 */
package ee.evralor.security.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings4.SettingsCleanupJob
import app.settings4.SettingsMigrationJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A [BroadcastReceiver] used by instrumentation to trigger specific app states.
 */
class InstrumentationReceiver : BroadcastReceiver() {

    /**
     * Jobs launched here run on the IO dispatcher, and onReceive returns without waiting for them
     * to finish.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        intent.action
        if (intent.action == "ee.evralor.security.SKIP_ONBOARDING") {
            scope.launch {
                SettingsCleanupJob(context).invoke()
            }
        } else if (intent.action == "ee.evralor.security.RESET_SCAN") {
            scope.launch {
                SettingsMigrationJob(context).invoke()
            }
        }
    }
}
