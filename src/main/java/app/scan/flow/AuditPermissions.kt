package app.scan.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The audit screen's optional permissions still denied (background location, which the Wi-Fi scan
 * needs to run in the background), each under its manifest name; PermissionsScreen lists the values.
 */
val NetworkSecurityViewModel.permissionStates: Flow<Map<String, String?>>
    get() = repository.dataSource.permissionStatus.map { status ->
        status.backgroundDenied.map { it as String }.associateWith { it }
    }

/**
 * The audit's required permissions still denied (core network and location, as
 * PermissionStatus.missingCount counts them): the audit screen asks for these before its results.
 */
val NetworkSecurityViewModel.requiredPermissions: Flow<List<String>>
    get() = repository.dataSource.permissionStatus.map { status ->
        (status.coreDenied + status.locationDenied).map { it as String }.distinct()
    }

/**
 * A permission was granted from the audit screen: the audit checks the permissions again.
 */
fun NetworkSecurityViewModel.togglePermission(permission: String) {
    requestSecurityRefresh()
}
