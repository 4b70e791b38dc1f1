package app.preferences

/**
 * How alike two image hashes must be to count as similar (the "image match precision" setting,
 * stored by name). [ratio] is the share of hash characters that must agree.
 */
enum class AccuracyLevel(val ratio: Double) {
    Precise(0.95),
    Average(0.9),
    Poor(0.8);

    /** The ratio, as the analytics events report it. */
    val value: Double
        get() = ratio
}
