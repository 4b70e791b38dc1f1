/*
 * Tells which kind of list a review view model shows.
 */
package app.media

/** Which review list a MediaViewModel serves. */
enum class SortMode {
    CACHE,
    FILE,
    GROUPED_FILE,
}
