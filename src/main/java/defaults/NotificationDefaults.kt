/*
 * Holds the two fixed defaults of a breach notice.
 */
package defaults

/**
 * Defaults the breach download passes to SecurityNotifier.notifyDataBreach: the notice is not
 * forced, and no breach count is given, so it is always posted (a forced manual check with a count
 * of 0 would be dropped).
 */
object NotificationDefaults {
    const val showDetails: Boolean = false

    /**
     * A plain val rather than const, because const cannot hold a nullable Int.
     */
    val badgeCount: Int? = null
}
