package app.preferences

/**
 * How close the average colours of two similar photos must be (stored by name). [threshold] is
 * the largest difference allowed in each of red, green and blue (0 to 255); Off skips the check.
 */
enum class LocationPrecision(val threshold: Int) {
    Precise(16),
    Average(32),
    Off(255)
}
