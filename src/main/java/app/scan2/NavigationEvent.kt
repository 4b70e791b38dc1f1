package app.scan2

/** Where the result screen goes next, as its navigation flow tells it. */
sealed class NavigationEvent {
    /** Nothing to do. */
    object Idle : NavigationEvent()

    /** Back to the overview. */
    object NavigateToOverview : NavigationEvent()
}

/** Go on to the next step. */
object ContinueNavigation : NavigationEvent()

/** Go on without a promotion, none being due. */
object FallbackNavigation : NavigationEvent()

/** The promotion entry names its base so. */
typealias ResultEntry = NavigationEvent

/** The result screen's status counter: how many results were removed. */
typealias ScanProgress = Int
