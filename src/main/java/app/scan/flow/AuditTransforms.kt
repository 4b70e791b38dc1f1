package app.scan.flow

import app.checks.PermissionStatus
import app.checks.SecurityAuditPermResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The permission statuses of [source] from the first finished check on: kind 0 (the only one the
 * repository uses) leaves out PermissionStatus.EMPTY, which the handler holds until then.
 */
class AuditFlowTransform(
    private val source: Flow<PermissionStatus>,
    private val kind: Int,
) : Flow<PermissionStatus> {
    override suspend fun collect(collector: FlowCollector<PermissionStatus>) {
        source.collect { status ->
            if (kind != 0 || status != PermissionStatus.EMPTY) collector.emit(status)
        }
    }
}

/**
 * Whether the network checks can run: the core network permissions are granted. The constructor
 * takes the arity and completion of the lambda it stands for; neither is used.
 */
class NetworkStateTransform(
    arity: Int,
    completion: Continuation<*>?,
) : suspend (PermissionStatus) -> Boolean {
    override suspend fun invoke(status: PermissionStatus): Boolean = status.coreGranted
}

/**
 * The network state before the first permission check: the checks cannot run yet.
 */
val InitialNetworkState: Boolean = false

/**
 * The audit's view of a permission check (see [SecurityAuditPermResult]).
 */
class AuditResultTransform(
    arity: Int,
    completion: Continuation<*>?,
) : suspend (PermissionStatus) -> SecurityAuditPermResult {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(status: PermissionStatus): SecurityAuditPermResult =
        SecurityAuditPermResult(
            missingCorePermissions = status.coreDenied as List<String>,
            missingNotificationPermissions = status.notificationDenied as List<String>,
            hasLocationPermission = status.locationGranted,
            hasBackgroundLocationPermission = status.backgroundGranted,
        )
}

/**
 * Whether the audit runs: it is switched on and its core permissions are granted.
 */
class IssuesCombiner(
    arity: Int,
    completion: Continuation<*>?,
) : suspend (PermissionStatus, Boolean) -> Boolean {
    override suspend fun invoke(status: PermissionStatus, enabled: Boolean): Boolean =
        enabled && status.coreGranted
}

/**
 * The view model's reading of the repository's flows: kind 0 passes the network state on; kind 1
 * turns a [SecurityAuditPermResult] into (location granted, background location granted).
 */
class RepositoryFlowMapper<T>(
    private val source: Flow<T>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                if (kind == 1) {
                    val result = value as SecurityAuditPermResult
                    Pair(result.hasLocationPermission, result.hasBackgroundLocationPermission)
                } else {
                    value
                }
            )
        }
    }
}
