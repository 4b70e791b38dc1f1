/*
 * Compares b against a, so severities sort in reverse of their natural order, and equal severities
 * compare as 0.
 */
package sorting

import app.network.SecurityIssue

/**
 * Orders the network audit's issues for its screen, kind 17: the most severe first (HIGH, then
 * MEDIUM, then LOW); issues of equal severity keep their order.
 */
class Comparators(private val kind: Int) : Comparator<SecurityIssue> {
    override fun compare(a: SecurityIssue, b: SecurityIssue): Int = b.severity.compareTo(a.severity)
}
