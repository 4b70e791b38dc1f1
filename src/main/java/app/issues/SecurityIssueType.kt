package app.issues

/**
 * The name the settings store (muted issues) uses.
 */
typealias SecurityIssueType = app.network.IssueId
