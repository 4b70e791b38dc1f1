package cleaner

/** Hashed images are being compared into groups. */
object LoadingState : ScanState
