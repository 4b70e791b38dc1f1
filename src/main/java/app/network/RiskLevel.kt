/*
 * Orders issue severity; reordering the constants changes their ordinals, and with them the icons.
 */
package app.network

/**
 * How serious an issue is, from LOW to HIGH; the ordinal picks the severity icon.
 */
enum class RiskLevel {
    LOW,
    MEDIUM,
    HIGH,
}
