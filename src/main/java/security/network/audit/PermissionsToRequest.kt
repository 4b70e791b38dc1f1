package security.network.audit

/**
 * A permission the audit still has to ask for, by its manifest name (as SecurityAuditPermResult
 * lists the missing ones).
 */
typealias PermissionsToRequest = String
