package app.device

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.Toast
import app.campaign.observeKeyWithDefault
import app.continuation.AvSettingsRepository
import app.messaging2.NotificationType
import app.network.RiskLevel
import app.network.SecurityIssue
import app.settings3.ConsentKeys
import app.settings2.CacheStore
import breach.CheckType
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import ee.evralor.security.R
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import androidx.core.app.NotificationCompat

/**
 * Posts notifications only while the stored consent flag is on, and sends at most one notification
 * of each kind per minute. The cooldown lives in memory, so it restarts whenever this object is
 * created again.
 */
class SecurityNotifier(
    val appContext: MainApplication,
    avSettingsRepository: AvSettingsRepository,
    val settings: CacheStore
) {

    /**
     * Resolved on first use, which is the channel setup in init.
     */
    private val notificationManagerLazy = lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Holds the time of the last post for each kind. An entry is written only after notify()
     * succeeds and is removed on cancel.
     */
    private val lastNotifiedTimes = ConcurrentHashMap<NotificationKind, Long>()

    /**
     * Every channel in NotificationChannelSpec is registered here, so each posting method must use
     * one of their channel ids.
     */
    init {
        // Initialize notification channels from specs
        NotificationChannelSpec.entries.forEach { spec ->
            val channel = NotificationChannel(
                spec.channelId,
                appContext.getString(spec.nameRes),
                spec.importance
            ).apply {
                description = appContext.getString(spec.descriptionRes)
            }
            getNotificationManager().createNotificationChannel(channel)
        }
    }

    fun cancelNotification(kind: NotificationKind) {
        val id = kind.notificationId()
        getNotificationManager().cancel(id)
        // Clearing the timestamp lets the next notification of this kind bypass the one-minute
        // cooldown.
        lastNotifiedTimes.remove(kind)
    }

    fun buildServiceStatusNotification(title: String, text: String): NotificationCompat.Builder {
        val intent = createLaunchIntent(NotificationType.ANTI_MALWARE, null)
        return NotificationCompat.Builder(appContext, "service_status_channel").apply {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.ic_launcher)
            setOngoing(true)
            setContentIntent(createContentIntent(intent))
        }
    }

    /**
     * Creates an Intent to launch the main activity with specific notification type.
     */
    fun createLaunchIntent(type: NotificationType, extras: Bundle?): Intent {
        return Intent(appContext, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // discards the existing task, so MainActivity opens fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("fromNotification", true)
            putExtra("notificationType", type.key())
            // Caller extras are added last, so they replace "fromNotification" or
            // "notificationType" if the bundle has those keys.
            extras?.let { putExtras(it) }
        }
    }

    /**
     * Creates a content PendingIntent for a notification.
     */
    fun createContentIntent(intent: Intent): PendingIntent {
        // The request code is derived from the notification type, so each type keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT swaps in the newest extras only within one type.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val requestCode = intent.getStringExtra("notificationType").hashCode()
        return PendingIntent.getActivity(
            appContext,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Sends a data breach notification using the provided message and request ID.
     *
     * @param title     Notification title
     * @param text      Notification text
     * @param email     Email where breach was detected
     * @param requestId The request ID to include in the notification
     */
    suspend fun notifyDataBreach(
        title: String,
        text: String,
        email: String,
        requestId: String,
        checkType: CheckType,
        force: Boolean,
        count: Int?
    ) {
        // A forced manual check that found zero breaches exits quietly. A null count still
        // notifies.
        if (checkType == CheckType.MANUAL && force && count == 0) return
        if (!shouldNotify(NotificationKind.DATA_BREACH)) return

        val extras = Bundle().apply {
            putString("email", email)
            putString("requestId", requestId)
        }
        val intent = createLaunchIntent(NotificationType.DATA_BREACH, extras)

        val builder = NotificationCompat.Builder(appContext, "data_breach_channel").apply {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.ic_launcher)
            setAutoCancel(true)
            setPriority(1)
            setContentIntent(createContentIntent(intent))
        }

        val notification = builder.build()

        // Notify
        getNotificationManager().notify(NotificationKind.DATA_BREACH.notificationId(), notification)
        // Recorded after notify(), so a call that stops early does not start the cooldown.
        lastNotifiedTimes[NotificationKind.DATA_BREACH] = System.currentTimeMillis()
    }

    /**
     * Sends a notification reminding users about photo cleanup opportunities.
     *
     * @param photoCount Number of photos
     */
    suspend fun notifyPictureReminder(photoCount: Int) {
        if (!shouldNotify(NotificationKind.PICTURE_REMINDER)) return

        val intent = createLaunchIntent(NotificationType.CLEANER, null)
        val message = appContext.getString(R.string.notification_photo_count_message, photoCount)

        val builder = NotificationCompat.Builder(appContext, "picture_reminder_channel").apply {
            setContentTitle(appContext.getString(R.string.photo_cleaner))
            setContentText(message)
            setSmallIcon(R.drawable.ic_launcher)
            setAutoCancel(true)
            setPriority(0)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setContentIntent(createContentIntent(intent))
        }

        val notification = builder.build()

        // Notify
        getNotificationManager().notify(
            NotificationKind.PICTURE_REMINDER.notificationId(),
            notification
        )
        lastNotifiedTimes[NotificationKind.PICTURE_REMINDER] = System.currentTimeMillis()
    }

    /**
     * Sends a notification about the result of a scan operation.
     *
     * @param message Message describing scan results
     */
    suspend fun notifyScanResult(message: String) {
        // Check if notifications are enabled and not on cooldown
        if (!shouldNotify(NotificationKind.RTP_SCAN_RESULT)) return

        val intent = createLaunchIntent(NotificationType.ANTI_MALWARE, null)

        val builder = NotificationCompat.Builder(appContext, "scan_results_channel").apply {
            setContentTitle(appContext.getString(R.string.scan_alert))
            setContentText(message)
            setSmallIcon(R.drawable.ic_launcher)
            setAutoCancel(true)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setPriority(1)
            setContentIntent(createContentIntent(intent))
        }

        val notification = builder.build()

        // Notify
        getNotificationManager().notify(
            NotificationKind.RTP_SCAN_RESULT.notificationId(),
            notification
        )
        lastNotifiedTimes[NotificationKind.RTP_SCAN_RESULT] = System.currentTimeMillis()
    }

    /**
     * Sends a notification about risk audit issues.
     *
     * @param issues List of security issues found
     */
    suspend fun notifyRiskAudit(issues: List<SecurityIssue>) {
        // Check if notifications are enabled and not on cooldown
        if (!shouldNotify(NotificationKind.RISK_AUDIT_ALERT)) return

        // Placed after shouldNotify, but an empty list returns before the timestamp is set, so it
        // does not use up the cooldown.
        if (issues.isEmpty()) return

        val intent = createLaunchIntent(NotificationType.SECURITY_AUDIT, null)

        // Count issues by severity
        val highSeverityCount = issues.count { it.severity == RiskLevel.HIGH }
        val mediumSeverityCount = issues.count { it.severity == RiskLevel.MEDIUM }
        val lowSeverityCount = issues.count { it.severity == RiskLevel.LOW }

        // Create appropriate message based on issue severity combinations
        val message = when {
            // Both critical and important issues
            highSeverityCount > 0 && mediumSeverityCount > 0 -> {
                appContext.getString(
                    R.string.security_issues_critical_and_important,
                    highSeverityCount,
                    mediumSeverityCount
                )
            }
            
            // Only critical issues
            highSeverityCount > 0 -> {
                appContext.resources.getQuantityString(
                    R.plurals.security_issues_critical_only,
                    highSeverityCount,
                    highSeverityCount
                )
            }
            
            // Only important issues
            mediumSeverityCount > 0 -> {
                appContext.resources.getQuantityString(
                    R.plurals.security_issues_important_only,
                    mediumSeverityCount,
                    mediumSeverityCount
                )
            }
            
            // Only low priority issues
            else -> {
                // Reached only when there are no HIGH or MEDIUM issues. All issues are then LOW,
                // so this count equals issues.size and is above zero.
                appContext.resources.getQuantityString(
                    R.plurals.security_issues_low_only,
                    lowSeverityCount,
                    lowSeverityCount
                )
            }
        }

        // Build expanded list of issues for inbox style
        val inboxStyle = NotificationCompat.InboxStyle().also {
            it.setBigContentTitle(appContext.getString(R.string.security_issues_detected))
        }

        // Add up to 5 issues to the expanded view
        val displayIssues = issues.take(5)
        for (issue in displayIssues) {
            // Only HIGH issues get the "❗" mark; MEDIUM and LOW both use "•".
            val severityIcon = if (issue.severity == RiskLevel.HIGH) "❗" else "•"
            // Uses the title when there is no notification-specific title.
            val issueText = issue.notificationTitle ?: issue.title
            inboxStyle.addLine("$severityIcon $issueText")
        }

        // Add "and more" line if there are more than 5 issues
        if (issues.size > 5) {
            inboxStyle.addLine(appContext.getString(R.string.and_more_issues, issues.size - 5))
        }

        val builder = NotificationCompat.Builder(appContext, "security_alerts_channel").apply {
            setContentTitle(appContext.getString(R.string.security_issues_detected))
            setContentText(message)
            setSmallIcon(R.drawable.ic_launcher)
            setAutoCancel(true)
            setPriority(if (highSeverityCount > 0) 2 else 1)
            // Accent color based on severity
            val severityLevel = if (highSeverityCount > 0) 
                RiskLevel.HIGH else RiskLevel.MEDIUM
            val severityColor = when (severityLevel) {
                RiskLevel.LOW -> appContext.getColor(R.color.security_low)
                RiskLevel.MEDIUM -> appContext.getColor(R.color.security_medium)
                RiskLevel.HIGH -> appContext.getColor(R.color.security_high)
            }
            setColor(severityColor)
            // Set expanded view with inbox style
            setStyle(inboxStyle)
            // Add content intent to open the app when notification is tapped
            setContentIntent(createContentIntent(intent))
        }

        val notification = builder.build()

        // Notify
        getNotificationManager().notify(
            NotificationKind.RISK_AUDIT_ALERT.notificationId(),
            notification
        )
        lastNotifiedTimes[NotificationKind.RISK_AUDIT_ALERT] = System.currentTimeMillis()
    }

    /**
     * Shows a toast message on the main thread.
     */
    fun showToast(message: String) {
        try {
            // Posting to the main looper lets this be called from any thread.
            android.os.Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // A failure is logged with the message text and never thrown to the caller.
            Log.e("NotificationManager", "Failed to show toast message: $message", e)
        }
    }

    fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    suspend fun shouldNotify(kind: NotificationKind): Boolean {
        val enabled = settings.dataStore.observeKeyWithDefault(ConsentKeys.NOTIFICATIONS_ENABLED, true).first()
        if (!enabled) return false
        // At most one notification of each kind per minute
        val last = lastNotifiedTimes[kind] ?: 0L
        // For example, a post 59,999 ms after the last one is dropped, and one at 60,000 ms is
        // sent.
        return System.currentTimeMillis() - last >= 60000L
    }
}
