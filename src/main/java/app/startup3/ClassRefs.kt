package app.startup3

object ClassRefs {
    /**
     * JvmField exposes kClasses as a plain static field without a getter.
     */
    @JvmField
    val kClasses: Array<ip.j_2> = arrayOf<ip.j_2>(kotlin.jvm.internal.v_2(ClassRefs::class.java))
}
