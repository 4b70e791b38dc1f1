package app.preferences

/**
 * How far apart in time two photos may be taken and still be compared (stored by name).
 * [durationMs] is that span; AllTime compares every pair.
 */
enum class CacheInfo(val durationMs: Long) {
    OneDay(24L * 60 * 60 * 1000),
    SevenDays(7L * 24 * 60 * 60 * 1000),
    AllTime(Long.MAX_VALUE)
}
