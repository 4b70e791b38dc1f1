/*
 * A rating with optional feedback text that kotlinx.serialization encodes under a fixed serial
 * name, using PendingFeedbackSerializer from serializer().
 */
package app.feedback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ee.evralor.components.reviewmodule.PendingFeedback")
data class PendingFeedback(
    val rating: Int,
    val feedback: String?
) {
    companion object {
        fun serializer(): KSerializer<PendingFeedback> = PendingFeedbackSerializer
    }
}
