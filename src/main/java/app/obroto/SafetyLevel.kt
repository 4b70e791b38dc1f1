/*
 * Gives names to the SDK's numeric isSafe codes: 0 for safe, 1 for unsafe.
 */
package app.obroto

/**
 * The rating the Wi-Fi scan gives one of its checks, by the SDK's isSafe code.
 */
enum class SafetyLevel(val code: Int) {
    SAFE(0),
    UNSAFE(1),
}
