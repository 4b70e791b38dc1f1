package app.scan.flow

import app.network.IssueId
import app.network.SecurityIssue
import kotlin.coroutines.Continuation

/**
 * Joins the audit's enabled flag, its issues and the muted issue names into what the audit
 * screen's collector takes: (enabled, issues, muted ids). Names that are no IssueId are dropped.
 * The constructor takes the arity and completion of the combine lambda it stands for; neither is
 * used.
 */
class UiStateCombiner(
    arity: Int,
    completion: Continuation<*>?,
) : suspend (Boolean, List<SecurityIssue>, Set<String>) -> Triple<Boolean, List<SecurityIssue>, Set<IssueId>> {
    override suspend fun invoke(
        enabled: Boolean,
        issues: List<SecurityIssue>,
        mutedNames: Set<String>,
    ): Triple<Boolean, List<SecurityIssue>, Set<IssueId>> {
        val muted = IssueId.entries.filter { it.name in mutedNames }.toSet()
        return Triple(enabled, issues, muted)
    }
}
