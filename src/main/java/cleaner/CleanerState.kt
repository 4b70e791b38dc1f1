package cleaner

/**
 * The state of a cleaner screen: ready to start, scanning, idle with results to clean, or showing
 * the results.
 */
sealed interface CleanerState

/** Nothing scanned yet; the start button shows. The similar-photos screen uses it as a ScanState too. */
data object ReadyState : CleanerState, ScanState

/** A scan was started or a scan job reported progress. */
data object ScanStart : CleanerState

/**
 * Every scan job has finished; the results can be reviewed and deleted. As a ScanState: the
 * comparison is over, or was stopped; its groups are known.
 */
data object IdleState : CleanerState, ScanState

/** The results are shown; the button goes back to ReadyState. */
data object ResultsState : CleanerState
