package app.network

/**
 * Severity of a [SecurityIssue], lowest first: the issue card picks its icon and tint by ordinal (2, HIGH,
 * takes the error colour).
 */
enum class RiskLevel {
    LOW,
    MEDIUM,
    HIGH,
}
