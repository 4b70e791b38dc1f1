package app.model

/**
 * Colour match sensitivity: the largest difference (0 to 255) each RGB channel of the average colours of two similar
 * pictures may have; Off skips the colour check. Stored by name.
 */
enum class LocationPrecision(val threshold: Int) {
    Precise(20),
    Off(255),
}
