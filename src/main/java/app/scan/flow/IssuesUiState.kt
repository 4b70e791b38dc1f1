package app.scan.flow

/**
 * What the network audit screen shows: loading, the result (SuccessResult), a failure
 * (ErrorResult), or that the audit is off (IssueAlertEvent).
 */
sealed interface IssuesUiState : NetworkResult {
    /** Nothing collected yet. */
    data object Loading : IssuesUiState
}

/**
 * The audit is switched off, so there are no results to show.
 */
data object IssueAlertEvent : IssuesUiState

/**
 * The view model's state of the audit run; every [IssuesUiState] is one.
 */
sealed interface NetworkResult {
    companion object {
        /** The state before the first result. */
        val Loading: NetworkResult get() = IssuesUiState.Loading
    }
}

/**
 * The name the audit's refresh job knows the view model by.
 */
typealias IssuesViewModel = NetworkSecurityViewModel
