/*
 * Maps a numeric code to its SafetyLevel, with SAFE for unknown codes.
 */
package app.obroto

fun fromCode(code: Int): SafetyLevel {
    return SafetyLevel.entries.firstOrNull { it.code == code } ?: SafetyLevel.SAFE
}
