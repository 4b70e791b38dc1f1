/*
 * Plain constants carrying no data; only name and ordinal set them apart.
 */
package app.storage2

/** The orders of the uninstaller's app list. */
enum class SortMode {
    ALPHA_UP,
    ALPHA_DOWN,
    APP_SIZE,
    LAST_USED,
}
