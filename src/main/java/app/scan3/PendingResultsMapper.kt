package app.scan3

/** Reads the scan type saved as last_scan_type. */
object PendingResultsMapper {
    /** An unknown or missing name reads as QUICK. */
    fun mapStringToType(value: String?): ScanMode =
        ScanMode.entries.firstOrNull { it.name == value } ?: ScanMode.QUICK
}
