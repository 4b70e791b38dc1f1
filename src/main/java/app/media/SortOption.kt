/*
 * The sort criteria for review lists: size, date or name.
 */
package app.media

/** The orders a review list can be sorted in, as offered by the sort menu. */
enum class SortOption {
    SORT_SIZE,
    SORT_DATE,
    SORT_NAME,
}
