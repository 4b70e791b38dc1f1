/*
 * Adapts a stored content lambda to the composer-and-changed-flags shape. invoke ignores changed
 * and, depending on kind, passes content, the composer and a value from b.v to one of four
 * functions.
 */
package app.settings

import androidx.compose.runtime.m_2

import app.ui.common.PrimaryActions
import app.ui.extra.SecondaryActions

/**
 * Recomposes one of several composables, chosen by [kind], with [content].
 * The first constructor value is not used.
 */
class ComposableLambdaWrapper(
    flags: Int,
    val kind: Int,
    val content: () -> Unit,
) : (m_2, Int) -> Unit {

    override operator fun invoke(composer: m_2, changed: Int) {
        // Only kind 1 asks b.v for 7; every other kind asks for 1. Any kind other than 0, 1 or 2,
        // such as 5, lands in the last branch.
        when (kind) {
            0 -> {
                val updatedFlags = androidx.compose.runtime.b.v(1)
                com.facebook.appevents.h_2.a(content, composer, updatedFlags)
            }

            1 -> {
                val updatedFlags = androidx.compose.runtime.b.v(7)
                PrimaryActions.show(content, composer, updatedFlags)
            }

            2 -> {
                val updatedFlags = androidx.compose.runtime.b.v(1)
                SecondaryActions.show(content, composer, updatedFlags)
            }

            else -> {
                val updatedFlags = androidx.compose.runtime.b.v(1)
                kotlin.jvm.internal.m_2.b(content, composer, updatedFlags)
            }
        }
    }
}
