package cleaner

/** Nothing scanned yet; the start button shows. */
object ReadyState : ScanState
