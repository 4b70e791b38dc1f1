/*
 * Serializes FloatArray values through the base primitive array serializer, reading each float
 * into a FloatArrayBuilder and writing each float at its index.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public class PurchaseRepo(primitiveSerializer: KSerializer<Float>) : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(
    primitiveSerializer
) {
    public override fun sizeOf(f: FloatArray): Int = f.size
    public override fun serializeElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder): Unit =
        builder.append(decoder.decodeFloatElement(descriptor, index))
    public override fun toBuilder(f: FloatArray): FloatArrayBuilder = FloatArrayBuilder(f)
    public override fun emptyArray(): FloatArray = FloatArray(0)
    public override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        // Writes only the first size entries; a size of 0 gives an empty range and writes nothing.
        for (i in 0..size - 1) {
            encoder.encodeFloatElement(descriptor, i, content[i])
        }
    }

    public companion object {
        /**
         * Shared instance that uses FloatSerializer for the elements.
         */
        @JvmField
        public val INSTANCE: PurchaseRepo = PurchaseRepo(FloatSerializer)
    }
}
