/*
 * Keeps a process-wide byte total that only saveSelectedSize writes.
 */
package app.selection

/** The size in bytes of what is selected on the open review list. */
@Volatile
var selectedSize: Long = 0L
    private set

fun saveSelectedSize(size: Long) {
    selectedSize = size
}
