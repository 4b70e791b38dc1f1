/*
 * Marker item standing for a whole group, printed as Header(group=...).
 */
package app.cleaner

data class HeaderItem(val group: GroupEntry) : MarkerBase() {
    override fun toString(): String = "Header(group=$group)"
}
