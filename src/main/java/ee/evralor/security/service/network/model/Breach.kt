package ee.evralor.security.service.network.model

/**
 * Data class representing a single breach.
 *
 * @property name The name of the breach.
 * @property title The title of the breach.
 * @property domain The domain of the breach.
 * @property breachDate The date the breach occurred.
 * @property description The description of the breach.
 * @property dataClasses The list of data classes exposed in the breach.
 * @property isVerified Whether the breach is verified.
 * @property isFabricated Whether the breach is fabricated.
 * @property isSensitive Whether the breach is sensitive.
 * @property isRetired Whether the breach is retired.
 * @property isSpamList Whether the breach is a spam list.
 * @property logoPath The path to the breach logo.
 */
data class Breach(
    val name: String?,
    val title: String?,
    val domain: String?,
    val breachDate: String?,
    val description: String?,
    val dataClasses: List<String>?,
    val isVerified: Boolean?,
    val isFabricated: Boolean?,
    val isSensitive: Boolean?,
    val isRetired: Boolean?,
    val isSpamList: Boolean?,
    val logoPath: String?,
)
