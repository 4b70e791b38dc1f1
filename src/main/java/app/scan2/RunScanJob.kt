/*
 * Routes every event-bus event into a ScanResultLoader in event mode (kind 1).
 */
package app.scan2

import app.event.EventBus

internal suspend fun runScanJob(viewModel: ScanViewModel) {
    EventBus.eventState.collect(ScanResultLoader(1, viewModel))
}
