/*
 * Forwards a network category to the app-wide event bus as its matching category event. run
 * ignores its scope and suspends for as long as sending on EventBus.eventChannel does, so a caller
 * waiting on it waits until the event is accepted.
 */
package app.scan.flow

import kotlinx.coroutines.CoroutineScope

import app.event.BluetoothCategoryEvent
import app.event.CellularCategoryEvent
import app.event.EthernetCategoryEvent
import app.event.EventBus
import app.event.MobileCategoryEvent
import app.event.OfflineCategoryEvent
import app.event.UnknownCategoryEvent
import app.event.VpnCategoryEvent
import app.event.WifiCategoryEvent

import app.network.NetworkCategory

class SecurityActionHandler(private val category: NetworkCategory) {

    suspend fun run(scope: CoroutineScope) {
        // Each branch sends one event; listeners learn the category only from which event arrives.
        when (category) {
            NetworkCategory.offlineCategory -> EventBus.eventChannel.send(OfflineCategoryEvent)
            NetworkCategory.mobileCategory -> EventBus.eventChannel.send(MobileCategoryEvent)
            NetworkCategory.wifiCategory -> EventBus.eventChannel.send(WifiCategoryEvent)
            NetworkCategory.bluetoothCategory -> EventBus.eventChannel.send(BluetoothCategoryEvent)
            NetworkCategory.vpnCategory -> EventBus.eventChannel.send(VpnCategoryEvent)
            NetworkCategory.ethernetCategory -> EventBus.eventChannel.send(EthernetCategoryEvent)
            NetworkCategory.unknownCategory -> EventBus.eventChannel.send(UnknownCategoryEvent)
            NetworkCategory.cellularCategory -> EventBus.eventChannel.send(CellularCategoryEvent)
        }
    }
}
