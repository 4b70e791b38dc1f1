package app.scan.flow

/**
 * What the network audit screen shows: loading, the result (SuccessResult), a failure
 * (ErrorResult), or that the audit is off (IssueAlertEvent).
 */
sealed interface IssuesUiState {
    /** Nothing collected yet. */
    data object Loading : IssuesUiState
}

/**
 * The audit is switched off, so there are no results to show.
 */
data object IssueAlertEvent : IssuesUiState

/**
 * The name the view model gives the audit screen's state.
 */
typealias NetworkResult = IssuesUiState
