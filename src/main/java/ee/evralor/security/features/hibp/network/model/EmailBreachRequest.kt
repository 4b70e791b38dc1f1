/*
 * Request body for an email breach check, with each property annotated with Alternate under its
 * own name. Only messagingToken may be omitted, defaulting to null.
 */
package ee.evralor.security.features.hibp.network.model

import app.binding.Alternate

data class EmailBreachRequest(
    @Alternate(value = "email")
    val email: String,
    @Alternate(value = "installationId")
    val installationId: String,
    @Alternate(value = "requestId")
    val requestId: String,
    @Alternate(value = "messagingToken")
    val messagingToken: String? = null
)
