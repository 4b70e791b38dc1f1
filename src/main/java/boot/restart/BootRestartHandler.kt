/*
 * Runs after a boot or an app update. It checks the subscription, the protection settings and the
 * auto-restart setting, and when all hold it posts a notification whose tap starts the real-time
 * protection foreground service. run suspends while it takes the first value of each flow from the
 * receiver's collaborators. Any failure is caught and logged.
 */
package boot.restart

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.security.SecurityAuditKeys
import app.campaign.observeKeyWithDefault
import ee.evralor.security.R
import ee.evralor.security.background.BootReceiver
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.first

class BootRestartHandler(
    private val receiver: BootReceiver,
    private val context: Context,
    private val intent: Intent
) {
    /**
     * Each first() call suspends until its flow emits once. Exceptions from the reads or from
     * building the notification are caught below and never reach the caller, so a failure only
     * writes a log entry.
     */
    suspend fun run() {
        try {
            // Resume only with an active subscription, protection enabled and auto restart allowed
            val isSubscriptionActive = receiver.updater.premiumState.first()
            // Both settings are always read; either one enables protection
            val wasRealTimeEnabled = receiver.settingsStore.getRealTimeFlag() or
                                   receiver.scanner.dataStore.observeKeyWithDefault(SecurityAuditKeys.enabled, false).first()
            val shouldAutoRestart = receiver.repository.bootActions().first()

            if (isSubscriptionActive && wasRealTimeEnabled && shouldAutoRestart) {
                // FLAG_IMMUTABLE stops whoever fires the intent from changing it. Request code 0
                // with the same target gives a matching PendingIntent on every boot.
                val startIntent = PendingIntent.getForegroundService(
                    context,
                    0,
                    Intent(context, AvRealTimeProtectionService::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )

                // Show a notification that protection needs to be restarted
                val contentText = when(intent.action) {
                    // Boot completion and any other action share the reboot text. Only a package
                    // replacement gets the update text.
                    Intent.ACTION_BOOT_COMPLETED -> context.getString(R.string.tap_to_resume_protection_after_reboot)
                    Intent.ACTION_MY_PACKAGE_REPLACED -> context.getString(R.string.protection_restart_required_after_update)
                    else -> context.getString(R.string.tap_to_resume_protection_after_reboot)
                }

                val builder = receiver.notifier.buildServiceStatusNotification(context.getString(R.string.realtime_protection_paused), contentText)
                // Auto-cancel removes the notification once it is tapped. The same tap starts the
                // service through the content intent.
                builder.setAutoCancel(true)
                builder.setContentIntent(startIntent)

                val notification = builder.build()
                // The id is fixed at 2, so a later post replaces the earlier notification instead
                // of adding a second one.
                receiver.notifier.getNotificationManager().notify(2, notification)
            }
        } catch (e: Exception) {
            Log.e("BootReceiver", "Error handling protection restart", e)
        }
    }
}
