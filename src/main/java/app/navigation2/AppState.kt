package app.navigation2

/** A state the activity hands NavigationViewModel.onEvent: LoadingState, ReadyState, EmptyStateGate, ErrorState. */
abstract class AppState
