/*
 * IssuesUiState variant holding only an error message, printed as Error(message=...).
 */
package app.scan.flow

data class ErrorResult(val message: String) : IssuesUiState {
    override fun toString(): String = "Error(message=$message)"
}
