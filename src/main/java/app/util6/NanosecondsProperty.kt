/*
 * A property reference whose get casts its receiver to a Firebase Timestamp and returns its
 * nanoseconds, shared through INSTANCE.
 */
package app.util6

import com.google.firebase.Timestamp

import kotlin.jvm.internal.PropertyReference1Impl

class NanosecondsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).nanoseconds

    companion object {
        @JvmField
        val INSTANCE = NanosecondsProperty(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0)
    }
}
