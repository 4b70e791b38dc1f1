package app.network

/**
 * The fix a [SecurityIssue] offers behind its "open settings" button; an issue without one shows no button.
 */
interface GuardianAction
