/*
 * A ScanState carrying a failed scan's code and message, printed as Error(...).
 */
package app.scan3

data class ScanError(
    val errCode: Int,
    val errMessage: String
) : ScanState() {
    override fun toString(): String = "Error(errCode=$errCode, errMessage=$errMessage)"
}
