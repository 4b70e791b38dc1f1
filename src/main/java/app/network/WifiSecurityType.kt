/*
 * The Wi-Fi encryption classes the audit tells apart, with UNKNOWN for anything else.
 */
package app.network

/**
 * The encryption of the connected Wi-Fi network as far as the audit tells it apart; only OPEN and
 * WEP raise an issue.
 */
enum class WifiSecurityType {
    OPEN,
    WEP,
    WPA2,
    UNKNOWN,
}
