/*
 * A snapshot of one permission check as the audit reads it; later checks replace it as a whole
 * value.
 */
package app.checks

/**
 * What the audit needs to know of a permission check: the core and notification permissions still
 * missing, and whether location and background location are granted.
 */
data class SecurityAuditPermResult(
    val missingCorePermissions: List<String>,
    val missingNotificationPermissions: List<String>,
    val hasLocationPermission: Boolean,
    val hasBackgroundLocationPermission: Boolean,
) {
    /**
     * Empty lists mean nothing is missing, yet both location flags are false, so DEFAULT must not
     * be read as all permissions granted.
     */
    companion object {
        /** Before the first check: nothing known missing, nothing granted. */
        val DEFAULT = SecurityAuditPermResult(emptyList(), emptyList(), false, false)
    }
}
