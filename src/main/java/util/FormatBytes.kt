/*
 * Divides by 1024 until the value drops below 1024 or reaches TB.
 */
package util

import java.util.Locale

private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

/**
 * A byte count for display, in steps of 1024 with one decimal above bytes: 512.0 gives "512 B",
 * 1572864.0 gives "1.5 MB".
 */
fun formatBytes(bytes: Double): String {
    // Truncates rather than rounds: 1023.9 gives "1023 B", and -5 gives "0 B".
    if (bytes < 1024) return "${bytes.toLong().coerceAtLeast(0)} B"
    var value = bytes
    var unit = 0
    // Stops at TB, so 2^50 bytes prints "1024.0 TB".
    while (value >= 1024 && unit < UNITS.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.getDefault(), "%.1f %s", value, UNITS[unit])
}
