/*
 * Provides two shared composable bodies that emit nothing: each invoke passes the composer's skip
 * test to K and calls N() when K returns false.
 */
package popup

import kotlin.jvm.internal.Lambda

class PopupSingletons(arity: Int, @JvmField val mode: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val changed = (p2 as Number).toInt()
                // For changed = 2 the low bits equal 2, so shouldCompose is false; skipBit is the
                // lowest bit of changed, which is 0 in that case.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (!composerImpl.K(skipBit, shouldCompose)) {
                    composerImpl.N()
                }
                Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (!composerImpl.K(skipBit, shouldCompose)) {
                    composerImpl.N()
                }
                Unit
            }
        }
    }

    /**
     * Both instances are built once with arity 2, so callers share them instead of allocating new
     * lambdas.
     */
    companion object {
        @JvmField
        val emptyContent = PopupSingletons(2, 0)

        @JvmField
        val emptyContentAlt = PopupSingletons(2, 1)
    }
}
