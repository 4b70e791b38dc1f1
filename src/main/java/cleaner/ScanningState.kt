package cleaner

/** The scan was started and is reading the gallery. */
object ScanningState : ScanState
