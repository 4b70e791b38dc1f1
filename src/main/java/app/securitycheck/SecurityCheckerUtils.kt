package app.securitycheck

/**
 * The names the dependency graph builds the network checks and the permission handler under.
 */
typealias SecurityCheckerUtils = app.checks.SecurityCheckRunner

typealias PermissionHandler = app.checks.SecurityAuditPermHandler
