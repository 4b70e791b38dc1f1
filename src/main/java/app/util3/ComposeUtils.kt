/*
 * Stateless helpers in a companion object, beside two text accessors that return null unless a
 * subclass overrides them. The rounding helpers throw on NaN and, like the clamp helper, saturate
 * at type bounds rather than wrapping; the remaining helpers interpolate, approximate a cube root,
 * test UTF-8 bytes and check preconditions.
 */
package app.util3


abstract class ComposeUtils {

	open fun primaryText(): String? = null

	open fun secondaryText(): String? = null

	companion object {

		const val NONE_A = 0
		const val NONE_B = 0
		const val NONE_C = 0
		const val NONE_E = 0

		/** Approximates the cube root of `this` with two refinement steps. */
		@JvmStatic
		fun Float.cubeRoot(): Float {
			val initial = java.lang.Float.intBitsToFloat(
				((java.lang.Float.floatToRawIntBits(this).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
			)
			// Each refinement is Newton's update for x³ = v, written as x - (x - v/x²)/3, applied
			// to the rough bit-derived guess above.
			val iteration1 = initial - (initial - this / (initial * initial)) * 0.33333334f
			return iteration1 - (iteration1 - this / (iteration1 * iteration1)) * 0.33333334f
		}

		/** True unless the byte is a UTF-8 continuation byte (0x80..0xBF). */
		@JvmStatic
		fun isNotContinuationByte(value: Byte): Boolean = value > -65

		@JvmStatic
		fun lerp(start: Float, stop: Float, fraction: Float): Float = fraction * stop + (1 - fraction) * start

		/**
		 * The scaled difference is rounded half up, so start 10, stop 20 and fraction 0.25 give 10
		 * + round(2.5) = 13.
		 */
		@JvmStatic
		fun lerp(start: Int, stop: Int, fraction: Float): Int =
			start + Math.round((stop - start).toDouble() * fraction).toInt()

		@JvmStatic
		fun roundToInt(value: Double): Int {
			if (value.isNaN()) {
				throw IllegalArgumentException("Cannot round NaN value.")
			}
			// Out-of-range values are clamped here because Math.round(Double) returns a Long that
			// toInt would truncate rather than saturate.
			return if (value > 2.147483647E9) {
				Int.MAX_VALUE
			} else if (value < -2.147483648E9) {
				Int.MIN_VALUE
			} else {
				Math.round(value).toInt()
			}
		}

		@JvmStatic
		fun roundToInt(value: Float): Int {
			if (value.isNaN()) {
				throw IllegalArgumentException("Cannot round NaN value.")
			}
			return Math.round(value)
		}

		@JvmStatic
		fun roundToLong(value: Double): Long {
			if (value.isNaN()) {
				throw IllegalArgumentException("Cannot round NaN value.")
			}
			return Math.round(value)
		}

		@JvmStatic
		fun clampToInt(value: Long): Int {
			// For example, 3_000_000_000L returns Int.MAX_VALUE instead of the wrapped negative
			// value a plain toInt gives.
			if (value > 2147483647L) {
				return Int.MAX_VALUE
			}
			if (value < -2147483648L) {
				return Int.MIN_VALUE
			}
			return value.toInt()
		}

		/** Packs the same float bits into both halves of a long. */
		@JvmStatic
		fun packSameValue(value: Float): Long =
			(java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or
					(java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)

		@JvmStatic
		fun requireArgument(message: String, condition: Boolean) {
			if (!condition) {
				throw IllegalArgumentException(message)
			}
		}

		@JvmStatic
		fun requireNonNegative(value: Int) {
			if (value < 0) {
				throw IllegalArgumentException()
			}
		}

		@JvmStatic
		fun checkNotNullValue(value: Any?, message: String) {
			if (value == null) {
				throw NullPointerException(message)
			}
		}

		@JvmStatic
		fun isSameValue(first: Int, second: Int): Boolean = first == second
	}
}
