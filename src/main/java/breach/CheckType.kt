/*
 * Lists the two ways a check starts. Appending constants keeps existing ordinals unchanged.
 */
package breach

/**
 * How an email check was started: by the user, or by real-time protection. Stored by name; the
 * insert adapter maps by ordinal.
 */
enum class CheckType {
    MANUAL,
    REAL_TIME_PROTECTION
}
