package app.checks

/**
 * Foreground Wi-Fi scanning: the core network and the location permissions are granted.
 */
val PermissionStatus.isGranted: Boolean get() = coreGranted && locationGranted

/**
 * Background Wi-Fi scanning: background location is granted too.
 */
val PermissionStatus.isExtendedGranted: Boolean get() = backgroundGranted
