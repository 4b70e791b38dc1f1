package app.scan.flow

/**
 * The name the audit's refresh job knows the view model by.
 */
typealias IssuesViewModel = NetworkSecurityViewModel
