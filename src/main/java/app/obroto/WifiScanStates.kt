/*
 * The scan-progress values the Wi-Fi scanner publishes. Each is a single instance, so collectors
 * compare them by identity, and toString gives a readable label. STARTED and COMPLETED are
 * anonymous objects, so they can be recognised only by reference to their fields.
 */
package app.obroto

import app.scan3.ScanState

/**
 * The Wi-Fi scan is idle: it was cancelled or its result cleared.
 */
object ScanDelayState : ScanState() {
    override fun toString(): String = "Idle"
}

/**
 * A Wi-Fi scan is being started (first try or a retry).
 */
object ScanRetryState : ScanState() {
    override fun toString(): String = "Starting"
}

/**
 * The states the scan's own callbacks report.
 */
object BaseService {
    /** The SDK began scanning. */
    val STARTED: ScanState = object : ScanState() {
        override fun toString(): String = "Started"
    }

    /** The SDK finished the scan; its result follows through the scanner's issue flow. */
    val COMPLETED: ScanState = object : ScanState() {
        override fun toString(): String = "Completed"
    }
}
