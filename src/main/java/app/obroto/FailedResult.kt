/*
 * A ScanState carrying an error message, with value equality: two instances are equal, and hash
 * alike, exactly when their error strings match.
 */
package app.obroto

import app.scan3.ScanState

class FailedResult(
    val error: String,
) : ScanState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FailedResult) {
            return false
        }
        return error == other.error
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Failed(error=$error)"
    }
}
