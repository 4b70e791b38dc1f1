package app.model

import java.util.concurrent.TimeUnit

/**
 * Comparison timeframe: how far apart in time two pictures may be taken and still be compared. Stored by name.
 */
enum class CacheInfo(val durationMs: Long) {
    OneDay(TimeUnit.DAYS.toMillis(1)),
    SevenDays(TimeUnit.DAYS.toMillis(7)),
    AllTime(Long.MAX_VALUE),
}
