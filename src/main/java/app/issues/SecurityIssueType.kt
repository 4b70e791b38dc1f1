package app.issues

/**
 * The names the settings store (muted issues) and the dependency graph (the issue factory) use.
 */
typealias SecurityIssueType = app.network.IssueId

typealias SecurityIssueFactory = app.security.alerts.SecurityItemFactory
