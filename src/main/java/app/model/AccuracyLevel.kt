package app.model

/**
 * Image match precision: how alike two image hashes must be to count as similar pictures. [ratio] is the share of
 * hash characters that must agree (DuplicateFinder: 0.9 allows 51 of 512 to differ). Stored by name.
 */
enum class AccuracyLevel(val ratio: Double) {
    Poor(0.8),
    Average(0.9),
    Precise(0.95),
}
