/*
 * Maps a number through a MappingRange. Kind 0 clamps the input into min..max and then applies the
 * forward transform. Any other kind applies the inverse transform and then clamps its output.
 */
package app.mapping

class DoubleMapper(
    val owner: app.mapping.MappingRange,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val doubleValue = (value as Number).toDouble()
                val range = owner
                return range.forwardTransform.compute(app.util.SharedHelpers.coerceInDouble(doubleValue, range.min, range.max))
            }
            else -> {
                val doubleValue = (value as Number).toDouble()
                val range = owner
                // Clamping after the inverse keeps the result inside min..max even when the
                // transform returns a value outside it.
                return app.util.SharedHelpers.coerceInDouble(range.inverseTransform.compute(doubleValue), range.min, range.max)
            }
        }
    }
}
