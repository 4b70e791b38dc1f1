/*
 * Defines two score-based result groups and a second name for them.
 */
package app.display

/** The group a result belongs to on the result screen: score 8 and up, or 6 and 7. */
enum class ScanCategory {
    MALWARE,
    PUP
}

/** The result view model's name for the group. */
typealias ThreatCategory = ScanCategory
