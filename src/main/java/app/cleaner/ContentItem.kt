/*
 * Marker item wrapping a single GroupEntry, printed as Content(entry=...).
 */
package app.cleaner

data class ContentItem(val entry: GroupEntry) : MarkerBase() {
    override fun toString(): String = "Content(entry=$entry)"
}
