package cleaner

/**
 * The state of a cleaner screen: ready to start, scanning, idle with results to clean, or showing
 * the results.
 */
sealed interface CleanerState

/** Nothing scanned yet; the start button shows. */
data object ReadyState : CleanerState

/** A scan was started or a scan job reported progress. */
data object ScanStart : CleanerState

/** Every scan job has finished; the results can be reviewed and deleted. */
data object IdleState : CleanerState

/** The results are shown; the button goes back to ReadyState. */
data object ResultsState : CleanerState
