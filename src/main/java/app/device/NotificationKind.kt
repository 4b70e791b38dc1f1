/*
 * Ids must stay distinct across constants, since two kinds posting under one id would replace each
 * other.
 */
package app.device

/**
 * The notifications the app posts, each under its own fixed id, so a new one of a kind replaces
 * the one before it.
 */
enum class NotificationKind(val id: Int) {
    FOREGROUND_SERVICE(1),
    RTP_SCAN_RESULT(3),
    RISK_AUDIT_ALERT(4),
    DATA_BREACH(5),
    PICTURE_REMINDER(6);

    fun notificationId(): Int = id
}
