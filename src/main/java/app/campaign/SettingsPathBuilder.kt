/*
 * Turns a DnsMode into a localized breadcrumb of device Settings screens, choosing the
 * intermediate screens from the device manufacturer and, for some modes, from the Android SDK
 * level. buildSettingsPath switches on the mode's ordinal, then on the Manufacturer from
 * detectOemBrand, and collects string resource IDs in a list. It then resolves those IDs through
 * the application context and joins them behind the settings prefix. buildPath and detectBrand
 * only forward to those two methods. detectOemBrand lives in the companion, reads only
 * Build.MANUFACTURER and needs no instance.
 */
package app.campaign

import android.os.Build
import ee.evralor.security.MainApplication
import ee.evralor.security.R
import java.util.Locale

/**
 * Resolves a human-readable hierarchical settings path (e.g. "Network & Internet > Wi-Fi")
 * for a [DnsMode]. The OEM manufacturer is auto-detected via Build.MANUFACTURER.
 */
class SettingsPathBuilder(val context: MainApplication) {

    /**
     * Returns a single string like:
     * "Settings > Network & Internet > Advanced > Private DNS"
     * where the segments are joined with " > ".
     *
     * 1. Settings is mandatory at the start.
     * 2. Intermediate segments are dynamic based on Android version/OEM.
     * 3. If no path is found, returns the "not available" text.
     */
    fun buildSettingsPath(dnsMode: DnsMode): String {
        val settingsStr = context.getString(R.string.settings_prefix)

        // Dynamic segments based on Android version and OEM (selected by manufacturer ordinal)
        val segments = mutableListOf<Int>()

        // The branches key on the ordinal, so each mode's path depends on the declaration order of
        // the DnsMode constants; reordering them routes a mode to another branch. Only ordinals 0
        // to 5 are handled, and any other ordinal throws NoWhenBranchMatchedException instead of
        // returning text.
        when (dnsMode.ordinal) {
            0 -> {
                // Private DNS
                when (detectOemBrand().ordinal) {
                    // These inner branches compare Manufacturer ordinals rather than constants, so
                    // they also depend on enum order; any ordinal not listed falls through to
                    // else.
                    0 -> {
                        segments.addAll(listOf(R.string.settings_connections, R.string.settings_more_connections))
                    }
                    1 -> {
                        segments.addAll(listOf(R.string.settings_wireless, R.string.settings_more_settings))
                    }
                    2, 7 -> {
                        segments.add(R.string.settings_connection_sharing)
                    }
                    3 -> {
                        segments.add(R.string.settings_wifi_network)
                    }
                    4, 6 -> {
                        segments.add(R.string.settings_connection_sharing)
                    }
                    5 -> {
                        segments.add(R.string.settings_wifi_network)
                    }
                    8 -> {
                        segments.addAll(listOf(R.string.settings_network_internet, R.string.settings_advanced))
                    }
                    else -> {
                        // This default is identical to the branch for ordinal 8.
                        segments.addAll(listOf(R.string.settings_network_internet, R.string.settings_advanced))
                    }
                }
                // Private DNS is appended after every brand branch, so this mode always yields at
                // least one segment and never the not-available text.
                segments.add(R.string.settings_private_dns)
            }
            1 -> {
                // Wi-Fi proxy
                when (detectOemBrand()) {
                    // The Wi-Fi proxy and Quick Share modes compare against the constant itself,
                    // so their results do not depend on enum order.
                    Manufacturer.SAMSUNG -> {
                        segments.addAll(listOf(R.string.settings_connections, R.string.settings_wifi))
                    }
                    else -> {
                        segments.addAll(listOf(R.string.settings_network_internet, R.string.settings_wifi))
                    }
                }

                // From API 31 (S), the proxy screen is reached through Wi-Fi preferences and
                // network details; below that, it is reached through a selected network's modify
                // and advanced options. On Samsung at API 33, this gives the prefix plus
                // connections, wifi, wifi_preferences, network_details and proxy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    segments.add(R.string.settings_wifi_preferences)
                    segments.add(R.string.settings_network_details)
                } else {
                    segments.add(R.string.settings_select_wifi_network)
                    segments.add(R.string.settings_modify_network)
                    segments.add(R.string.settings_advanced_options)
                }

                segments.add(R.string.settings_proxy)
            }
            2 -> {
                // Network notifications
                when (detectOemBrand().ordinal) {
                    0 -> {
                        segments.addAll(listOf(R.string.settings_connections, R.string.settings_wifi, R.string.settings_advanced, R.string.settings_network_notifications))
                    }
                    2, 7 -> {
                        segments.addAll(listOf(R.string.settings_wifi, R.string.settings_wifi_assistant, R.string.settings_network_notifications))
                    }
                    else -> {
                        segments.addAll(listOf(R.string.settings_network_internet, R.string.settings_wifi, R.string.settings_network_notifications))
                    }
                }
            }
            3 -> {
                // Wi-Fi Direct
                when (detectOemBrand().ordinal) {
                    0 -> {
                        segments.addAll(listOf(R.string.settings_connections, R.string.settings_wifi, R.string.settings_wifi_direct))
                    }
                    1 -> {
                        segments.addAll(listOf(R.string.settings_wireless, R.string.settings_wifi, R.string.settings_wifi_direct))
                    }
                    2, 7 -> {
                        segments.addAll(listOf(R.string.settings_wifi, R.string.settings_additional_settings, R.string.settings_wifi_direct))
                    }
                    else -> {
                        segments.addAll(listOf(R.string.settings_network_internet, R.string.settings_wifi, R.string.settings_wifi_direct))
                    }
                }
            }
            4 -> {
                // Nearby Share
                when (detectOemBrand().ordinal) {
                    0 -> {
                        segments.addAll(listOf(R.string.settings_google, R.string.settings_nearby_share))
                    }
                    2, 7 -> {
                        segments.addAll(listOf(R.string.settings_connection_sharing, R.string.settings_nearby_share))
                    }
                    // Ordinal 9 is the only brand given a three-step path for Nearby Share.
                    9 -> {
                        segments.addAll(listOf(R.string.settings_google, R.string.settings_device_connections, R.string.settings_nearby_share))
                    }
                    else -> {
                        segments.addAll(listOf(R.string.settings_google, R.string.settings_nearby_share))
                    }
                }
            }
            // This is the only mode that can leave segments empty: on any non-Samsung device
            // nothing is added, and the method returns setting_not_available.
            5 -> {
                // Quick Share
                when (detectOemBrand()) {
                    Manufacturer.SAMSUNG -> {
                        // UPSIDE_DOWN_CAKE is API 34; Samsung devices at or above it get the
                        // connected-devices path, and older ones get the advanced-features path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            segments.addAll(listOf(R.string.settings_connected_devices, R.string.settings_quick_share))
                        } else {
                            segments.addAll(listOf(R.string.settings_advanced_features, R.string.settings_quick_share))
                        }
                    }
                    else -> {
                        // No known path
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Each ID is resolved through the application context at call time, so the text follows
        // that context's current configuration.
        val path = segments.map { context.getString(it) }
        // For example, Wi-Fi Direct on an unmatched ordinal gives the prefix, then
        // network_internet, wifi and wifi_direct, joined by " > ".
        return if (path.isNotEmpty()) {
            settingsStr + " > " + path.joinToString(" > ")
        } else {
            context.getString(R.string.setting_not_available)
        }
    }

    /**
     * The name the security checks call [buildSettingsPath] by.
     */
    fun buildPath(feature: DnsMode): String = buildSettingsPath(feature)

    companion object {
        /**
         * The name the security checks call [detectOemBrand] by.
         */
        fun detectBrand(): Manufacturer = detectOemBrand()

        // Lowercasing with Locale.ROOT keeps the match independent of the device locale; under a
        // Turkish locale, for example, "VIVO" would otherwise lowercase to a dotless form and miss
        // "vivo". Both "nokia" and "hmd global" map to NOKIA, and any unlisted manufacturer maps
        // to OTHER.
        fun detectOemBrand(): Manufacturer {
            return when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "samsung" -> Manufacturer.SAMSUNG
                "huawei" -> Manufacturer.HUAWEI
                "motorola" -> Manufacturer.MOTOROLA
                "nokia", "hmd global" -> Manufacturer.NOKIA
                "xiaomi" -> Manufacturer.XIAOMI
                "poco" -> Manufacturer.POCO
                "oneplus" -> Manufacturer.ONEPLUS
                "vivo" -> Manufacturer.VIVO
                "oppo" -> Manufacturer.OPPO
                "realme" -> Manufacturer.REALME
                "google" -> Manufacturer.PIXEL
                "asus" -> Manufacturer.ASUS
                "sony" -> Manufacturer.SONY
                else -> Manufacturer.OTHER
            }
        }

    }
}
