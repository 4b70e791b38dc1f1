/*
 * A property reference whose get casts its receiver to a Firebase Timestamp and returns its
 * seconds, shared through INSTANCE.
 */
package app.util6

import com.google.firebase.Timestamp

import kotlin.jvm.internal.PropertyReference1Impl

class SecondsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).seconds

    companion object {
        @JvmField
        val INSTANCE = SecondsProperty(Timestamp::class.java, "seconds", "getSeconds()J", 0)
    }
}
