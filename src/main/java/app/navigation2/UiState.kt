package app.navigation2

/**
 * A page a notification tap asks for. NavigationViewModel.navigation holds it until the activity
 * has routed to it; [route] is the graph route of the page.
 */
abstract class UiState(val route: String)

/** The breach screen, on tab [tabId] when one is given ("breaches/2" is the history of checks). */
data class Breaches(val tabId: Int?) : UiState(tabId?.let { "breaches/$it" } ?: "breaches")
