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

    /**
     * Each category posts exactly one matching event to EventBus, and a new NetworkCategory value
     * needs its own branch here.
     */
    suspend fun run(scope: CoroutineScope) {
        when (category) {
            NetworkCategory.offlineCategory -> EventBus.send(OfflineCategoryEvent)
            NetworkCategory.mobileCategory -> EventBus.send(MobileCategoryEvent)
            NetworkCategory.wifiCategory -> EventBus.send(WifiCategoryEvent)
            NetworkCategory.bluetoothCategory -> EventBus.send(BluetoothCategoryEvent)
            NetworkCategory.vpnCategory -> EventBus.send(VpnCategoryEvent)
            NetworkCategory.ethernetCategory -> EventBus.send(EthernetCategoryEvent)
            NetworkCategory.unknownCategory -> EventBus.send(UnknownCategoryEvent)
            NetworkCategory.cellularCategory -> EventBus.send(CellularCategoryEvent)
        }
    }
}
