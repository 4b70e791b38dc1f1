/*
 * Writes and reads PendingFeedback as a two-element structure under a fixed serial name: rating at
 * index 0 and a nullable feedback at index 1. serialize and deserialize both rely on the element
 * order declared in descriptor, so reordering the element calls changes which index each value
 * uses.
 */
package app.feedback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of [PendingFeedback]: a structure of "rating" and "feedback", under the serial name the class keeps.
 */
object PendingFeedbackSerializer : KSerializer<PendingFeedback> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ee.evralor.components.reviewmodule.PendingFeedback") {
            element("rating", Int.serializer().descriptor)
            element("feedback", String.serializer().nullable.descriptor)
        }

    override fun serialize(encoder: Encoder, value: PendingFeedback) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.rating)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.feedback)
        }
    }

    override fun deserialize(decoder: Decoder): PendingFeedback =
        decoder.decodeStructure(descriptor) {
            // Elements may arrive in any order. A missing rating stays 0 and a missing feedback
            // stays null, so an input holding only rating 4 gives PendingFeedback(4, null).
            var rating = 0
            var feedback: String? = null
            while (true) {
                // Any index other than 0, 1 or DECODE_DONE throws SerializationException. An
                // element that appears twice keeps its last value.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> rating = decodeIntElement(descriptor, 0)
                    1 -> feedback = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
                }
            }
            PendingFeedback(rating, feedback)
        }
}
