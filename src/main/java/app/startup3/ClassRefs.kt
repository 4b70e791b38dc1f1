/*
 * Holds a single KClass reference, wrapping the Java class of ClassRefs itself.
 */
package app.startup3

object ClassRefs {
    @JvmField
    val kClasses: Array<kotlin.reflect.KClass<*>> = arrayOf<kotlin.reflect.KClass<*>>(kotlin.jvm.internal.ClassReference(ClassRefs::class.java))
}
