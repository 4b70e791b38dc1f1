/*
 * Base type for the scan states, with one shared Gson for the states that carry data.
 */
package app.scan3

import com.google.gson.Gson

/**
 * A state of the antivirus scan as SelbeRixWorker publishes it: Idle, Started, Progress, Error,
 * Canceled, Interrupted or Finished. The states with data travel as JSON through [gson].
 */
abstract class ScanState {
    companion object {
        /**
         * A single instance serves all parsing, so no Gson is built per state.
         */
        val gson = Gson()
    }
}

/** No scan has started. */
object ScanIdle : ScanState()

/** The scan has started; no progress has arrived yet. */
object ScanStarted : ScanState()

/** The scan was cancelled before it finished. */
object ScanCanceled : ScanState()
