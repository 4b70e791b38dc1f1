/*
 * Holds a bitmap together with a mutable map of extras, and prints itself as Value(...).
 */
package app.bitmap2

import android.graphics.Bitmap

data class BitmapValue(@JvmField val bitmap: Bitmap, @JvmField val extras: MutableMap<String, Any>) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
