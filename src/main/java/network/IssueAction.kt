package network

/**
 * The action of a security issue, under the name the issue cards pass to their fix callbacks.
 */
typealias IssueAction = app.network.GuardianAction
