/*
 * Declares one object per system settings screen under the OpenSettingsEvent name, and maps each
 * network category to one of them by alias.
 */
package app.event

/**
 * Asks MainActivity to open a system settings screen; each subtype names its screen and the
 * fallback tried when that one does not resolve.
 */
typealias OpenSettingsEvent = UiEvent2

object OpenWifiSettingsEvent : UiEvent2()

object OpenVpnSettingsEvent : UiEvent2()

object OpenBluetoothSettingsEvent : UiEvent2()

object OpenPrivateDnsSettingsEvent : UiEvent2()

object OpenNetworkSettingsEvent : UiEvent2()

object OpenMobileSettingsEvent : UiEvent2()

object OpenSecuritySettingsEvent : UiEvent2()

object OpenGeneralSettingsEvent : UiEvent2()

// SecurityActionHandler sends the settings event of a security issue's network category.
typealias WifiCategoryEvent = OpenWifiSettingsEvent
/**
 * The cellular and mobile categories both open the mobile settings screen.
 */
typealias CellularCategoryEvent = OpenMobileSettingsEvent
typealias MobileCategoryEvent = OpenMobileSettingsEvent
/**
 * The ethernet and offline categories share the general network screen.
 */
typealias EthernetCategoryEvent = OpenNetworkSettingsEvent
typealias OfflineCategoryEvent = OpenNetworkSettingsEvent
typealias VpnCategoryEvent = OpenVpnSettingsEvent
typealias BluetoothCategoryEvent = OpenBluetoothSettingsEvent
/**
 * The unknown category opens the general settings screen.
 */
typealias UnknownCategoryEvent = OpenGeneralSettingsEvent
