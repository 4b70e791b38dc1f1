package antivirus.service

/**
 * Snapshot of enabled protections and monitoring jobs, defaulting to all off.
 */
data class ServiceState(
    val isAvEnabled: Boolean = false,
    val isSecurityEnabled: Boolean = false,
    val activeMonitoringJobs: Set<Any?> = emptySet()
)
