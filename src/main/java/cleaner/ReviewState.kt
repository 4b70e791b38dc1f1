package cleaner

/** Groups were found and the review list is open; the button deletes the selection. */
object ReviewState : ScanState
