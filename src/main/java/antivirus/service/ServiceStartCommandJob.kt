/*
 * Runs one start of the real-time protection service: it stops the service unless the user is
 * subscribed and AV or auditing is on, refreshes the foreground notification, then, with AV on,
 * dispatches the intent's command. Exceptions are logged and swallowed.
 */
package antivirus.service

import android.content.Intent
import android.util.Log
import app.campaign.observeKeyWithDefault
import app.security.SecurityKeys
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import ee.evralor.security.features.av.services.ServiceCommands
import kotlinx.coroutines.flow.first

class ServiceStartCommandJob(
    private val service: AvRealTimeProtectionService,
    private val intent: Intent?
) {
    suspend fun run() {
        val service = this.service
        val intent = this.intent
        try {
            val isSubscribed = service.subscriptionManager.premiumState.value
            val isAvEnabled = service.avSettingsRepo.getRealTimeFlag()
            // The audit flag is read once with first(), defaulting to false when the key is
            // absent.
            val isSecurityEnabled = service.securityAuditSettingsRepo.dataStore.observeKeyWithDefault<Boolean>(SecurityKeys.auditEnabled, false).first()
            
            if (!isSubscribed) {
                service.stopSelf()
                return
            }

            if (!isAvEnabled && !isSecurityEnabled) {
                service.stopSelf()
                return
            }

            service.updateForegroundNotification(isAvEnabled, isSecurityEnabled)

            // With only auditing on, the service keeps running for the notification but handles no
            // scan commands.
            if (!isAvEnabled) {
                return
            }

            // Handle incoming commands
            val commandStr = intent?.getStringExtra("command")
            // A missing intent, missing command or unknown command string all give null, which
            // falls to the null branch; other matched commands do nothing here.
            val command = if (intent == null) null else commandStr?.let {
                ServiceCommands.entries.find { cmd -> cmd.value == it }
            }

            when (command) {
                ServiceCommands.HANDLE_NEW_PACKAGE -> {
                    // intent!! cannot fail here because command is non-null only when intent is
                    // non-null.
                    val packageName = intent!!.getStringExtra("packageName")
                    if (packageName != null) {
                        val isNewInstall = intent.getBooleanExtra("isNewInstall", false)
                        service.handleNewPackageWithDebounce(packageName, isNewInstall)
                    }
                }
                
                // For example, a start with a null intent processes whatever scans are already
                // pending.
                null -> // command is null
                    service.processPendingScans()
            }
        } catch (e: Exception) {
            Log.e("AvRealTimeProtectionService", "Error in onStartCommand", e)
        }
    }
}
