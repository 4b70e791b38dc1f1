package app.startup2

/**
 * What the consent flow runs when it ends: MainActivity hands in its ads start for both outcomes,
 * and StartupCoroutine passes the same actions on as plain functions.
 */
typealias ConsentResultAction = () -> Unit
