/*
 * Fills a kotlinx.serialization class descriptor builder for a polymorphic owner: kind 0 adds
 * subclass elements, any other kind adds a type/value pair.
 */
package app.serial

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

private class SealedDescriptorBuilder(
    private val owner: PolymorphicSerializer<*>,
    private val kind: Int,
) : Function1<ClassSerialDescriptorBuilder, Unit>
{
    override fun invoke(builder: ClassSerialDescriptorBuilder): Unit {
        when (kind) {
            0 -> {
                for (entry in owner.subclasses) {
                    // One element per subclasses entry, named by its key, with that serializer's
                    // descriptor.
                    builder.element(entry.key, entry.value.descriptor)
                }
            }
            else -> {
                builder.element("type", aq.f1_2.b)
                // Passes a kind-0 builder and a name such as kotlinx.serialization.Sealed<Shape>
                // for base class Shape.
                builder.element("value", o0.a_2.h(
                    "kotlinx.serialization.Sealed<" + owner.baseClass.simpleName + ">",
                    yp.j_2.d,
                    *emptyArray<SerialDescriptor>(),
                    SealedDescriptorBuilder(owner, 0)
                ))
                builder.annotations = owner.annotations
            }
        }
    }
}
