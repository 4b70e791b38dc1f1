package app.audit

/**
 * The name the dependency graph builds the issue store under.
 */
typealias SecurityIssueRepo = app.security.SecurityReporter
