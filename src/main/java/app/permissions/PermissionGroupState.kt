package app.permissions

import app.checks.PermissionStatus

/**
 * The Wi-Fi scan permissions as one state: not read yet, all granted, or how many are missing.
 */
sealed class PermissionGroupState {
    object Empty : PermissionGroupState()

    object Granted : PermissionGroupState()

    data class Missing(val count: Int) : PermissionGroupState()
}

/**
 * How many of the permissions isGranted needs (core network and location) are denied.
 */
val PermissionStatus.missingCount: Int get() = coreDenied.size + locationDenied.size
