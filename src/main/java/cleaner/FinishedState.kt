package cleaner

/** The review is done; the button shows the results. */
object FinishedState : ScanState
