/*
 * Picks the field on every call from kind. The descending orders swap a and b rather than
 * negating. Any kind other than 20 to 22 falls through to last-used time, oldest first.
 */
package sorting

import app.storage2.AppInfo2

/**
 * Orders installed apps by one of their fields, chosen by kind: 20 by name A to Z, 21 by name Z to
 * A (case ignored), 22 largest first, 23 least recently used first.
 */
class SelectorComparator(private val kind: Int) : Comparator<AppInfo2> {
    override fun compare(a: AppInfo2, b: AppInfo2): Int = when (kind) {
        20 -> a.appName.compareTo(b.appName, ignoreCase = true)
        21 -> b.appName.compareTo(a.appName, ignoreCase = true)
        22 -> b.totalStorage.compareTo(a.totalStorage)
        else -> a.dateLastUsed.compareTo(b.dateLastUsed)
    }
}
