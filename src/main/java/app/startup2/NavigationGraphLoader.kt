/*
 * Suspending step whose only action is calling decrement on navigationService.
 */
package app.startup2

import ee.evralor.security.MainActivity

suspend fun MainActivity.loadNavigationGraph() {
    navigationService.decrement()
}
