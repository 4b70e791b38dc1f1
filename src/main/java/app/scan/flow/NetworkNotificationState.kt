/*
 * Pairs a network fingerprint with a mutable set of issue ids, empty by default.
 */
package app.scan.flow

import app.network.IssueId
import app.network.NetworkFingerprint

data class NetworkNotificationState(
    val networkFingerprint: NetworkFingerprint,
    val notifiedIssues: MutableSet<IssueId> = mutableSetOf()
)
