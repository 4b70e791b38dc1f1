/*
 * Suspending step whose only action is calling increment on navigationService.
 */
package app.startup2

import ee.evralor.security.MainActivity

suspend fun MainActivity.loadNavigationHost() {
    navigationService.increment()
}
