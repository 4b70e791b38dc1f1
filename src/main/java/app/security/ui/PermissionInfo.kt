/*
 * Plain value pairing a permission title with its description text.
 */
package app.security.ui

data class PermissionInfo(val title: String, val description: String)
