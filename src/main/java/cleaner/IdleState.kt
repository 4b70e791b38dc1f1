package cleaner

/** The comparison is over, or was stopped; its groups are known. */
object IdleState : ScanState
