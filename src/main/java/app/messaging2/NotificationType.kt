/*
 * Names the kinds of notification, and the enum names are the text used in both directions.
 * Because of that, value and key produce exactly what fromString accepts, and renaming a constant
 * stops older messages and intents from matching it.
 */
package app.messaging2

/**
 * What a notification, or a push data message, is about. Its text is the enum name: the
 * "notificationType" of a DATA_BREACH data message, and the "notificationType" extra of the launch
 * intent that MainActivity reads back with [fromString].
 */
enum class NotificationType {
    ANTI_MALWARE,
    DATA_BREACH,
    CLEANER,
    SECURITY_AUDIT;

    /** The text a push data message carries for this type. */
    fun value(): String = name

    /** The text put in the launch intent's "notificationType" extra. */
    fun key(): String = name

    companion object {
        /** The type written by [key] or [value]; null for any other text. */
        fun fromString(text: String): NotificationType? = entries.firstOrNull { it.name == text }
    }
}
