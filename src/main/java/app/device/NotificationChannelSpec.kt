/*
 * Pairs each channel id with its name and description string resources and an importance level,
 * the four values Android needs to create a notification channel. The system keeps a channel's
 * settings once the channel is created. Changing an id here therefore creates a new channel rather
 * than altering the old one.
 */
package app.device

import android.app.NotificationManager
import ee.evralor.security.R

/** The notification channels SecurityNotifier registers; each posting method uses one of their ids. */
enum class NotificationChannelSpec(
    val channelId: String,
    val nameRes: Int,
    val descriptionRes: Int,
    val importance: Int
) {
    SERVICE_STATUS("service_status_channel", R.string.realtime_protection, R.string.antivirus_protection_active, NotificationManager.IMPORTANCE_LOW),
    SCAN_RESULTS("scan_results_channel", R.string.scan_alert, R.string.new_items_detected_via_rtp, NotificationManager.IMPORTANCE_HIGH),
    DATA_BREACH("data_breach_channel", R.string.data_breach_alert, R.string.breach_notifications, NotificationManager.IMPORTANCE_HIGH),
    PICTURE_REMINDER("picture_reminder_channel", R.string.list_item_title_similar_pictures, R.string.get_a_reminder, NotificationManager.IMPORTANCE_DEFAULT),
    SECURITY_ALERTS("security_alerts_channel", R.string.network_audit, R.string.security_audit_active, NotificationManager.IMPORTANCE_HIGH)
}
