/*
 * Robolectric unit tests of SecurityReporter, each on a fresh instance, reading the current value
 * of its issues flow with first() inside runBlocking.
 */
package ee.evralor.security.network

import app.network.IssueId
import app.network.NetworkCategory
import app.network.RiskLevel
import app.network.SecurityIssue
import app.security.ClearSecurityIssuesJob
import app.security.SecurityReporter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network audit's issue store: replacing the issues, the Private DNS issue, clearing. */
@RunWith(RobolectricTestRunner::class)
class SecurityReporterTest {
    /**
     * Every text field is filled and non-blank; the last test blanks only the title to provoke the
     * IllegalArgumentException.
     */
    private fun issue(id: IssueId, severity: RiskLevel = RiskLevel.MEDIUM) = SecurityIssue(
        id = id,
        title = "title $id",
        description = "description",
        threatDescription = "threat",
        severity = severity,
        recommendation = "recommendation",
        action = NetworkCategory.wifiCategory,
    )

    @Test
    fun updateReplacesTheIssuesOnePerId() = runBlocking {
        val reporter = SecurityReporter()
        reporter.update { listOf(issue(IssueId.OPEN_NETWORK), issue(IssueId.NO_VPN)) }
        // The lambda receives the current list. It drops NO_VPN and adds a HIGH OPEN_NETWORK next
        // to the MEDIUM one. The assertions expect a single OPEN_NETWORK of HIGH severity, so the
        // later issue with the same id replaces the earlier one.
        reporter.update { current -> current.filter { it.issueId != IssueId.NO_VPN } + issue(IssueId.OPEN_NETWORK, RiskLevel.HIGH) }
        val issues = reporter.issues.first()
        assertEquals(listOf(IssueId.OPEN_NETWORK), issues.map { it.issueId })
        assertEquals(RiskLevel.HIGH, issues.single().severity)
    }

    @Test
    fun privateDnsIssueFollowsTheSetting() = runBlocking {
        val reporter = SecurityReporter()
        // false means Private DNS is off, so the builder runs and its issue is stored.
        reporter.updateIssue(false) { issue(IssueId.PRIVATE_DNS_DISABLED) }
        assertEquals(listOf(IssueId.PRIVATE_DNS_DISABLED), reporter.issues.first().map { it.issueId })
        // With true the builder must not be called, since error() would throw, and the stored
        // issue must be removed.
        reporter.updateIssue(true) { error("not needed while Private DNS is on") }
        assertTrue(reporter.issues.first().isEmpty())
    }

    @Test
    fun clearEmptiesTheStore() = runBlocking {
        val reporter = SecurityReporter()
        reporter.update { listOf(issue(IssueId.CAPTIVE_PORTAL)) }
        // The job is run directly with the test's coroutine scope, and the store must be empty
        // right after it returns.
        ClearSecurityIssuesJob(reporter).invoke(this)
        assertTrue(reporter.issues.first().isEmpty())
    }

    @Test(expected = IllegalArgumentException::class)
    fun anIssueWithoutTitleIsRefused() = runBlocking {
        // A title of a single space counts as missing, and update must throw
        // IllegalArgumentException.
        SecurityReporter().update { listOf(issue(IssueId.NO_VPN).copy(title = " ")) }
    }
}
