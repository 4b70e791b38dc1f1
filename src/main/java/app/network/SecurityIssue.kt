package app.network

/**
 * By default there is no notification title, no action, no notification and no disclaimer.
 */
data class SecurityIssue(
    val id: IssueId,
    val title: String,
    val notificationTitle: String? = null,
    val description: String, // What's happening
    val threatDescription: String, // Why it matters
    val severity: RiskLevel,
    val recommendation: String, // What to do
    val action: GuardianAction? = null,
    val shouldNotify: Boolean = false,
    val showSettingWarningDisclaimer: Boolean = false,
) {
    /** The name the audit screens and the repository read [id] under. */
    val issueId: IssueId get() = id
}
