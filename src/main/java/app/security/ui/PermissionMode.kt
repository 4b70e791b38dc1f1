/*
 * Selects which group of permissions a permissions block shows; ALL lists both groups.
 */
package app.security.ui

/**
 * Which permissions the permissions block lists: all of them, only the required ones, or only the
 * optional ones (the audit screen, whose required ones are asked for before).
 */
enum class PermissionMode {
    ALL,
    REQUIRED_ONLY,
    OPTIONAL_ONLY,
}
