package cleaner

/** Images are being read and hashed. */
object ProcessingState : ScanState
