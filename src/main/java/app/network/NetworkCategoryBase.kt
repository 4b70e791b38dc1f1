package app.network

/**
 * Base of the fixed [NetworkCategory] instances. A category is the action an issue offers: its
 * "open settings" button opens the settings screen of that category (SecurityActionHandler).
 */
abstract class NetworkCategoryBase

/**
 * The action attached to a [SecurityIssue]: the network category whose settings fix it.
 */
typealias GuardianAction = NetworkCategory
