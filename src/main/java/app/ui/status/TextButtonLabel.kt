/*
 * A raw Function3 that passes text and color to b7_2.b with no modifier or style, and returns
 * d0_2.a. When bits 0 and 4 of changedArg equal 16 and x() returns true, only N() runs. For
 * example, 16 can skip, but 17 always emits the text.
 */
package app.ui.status

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import kotlin.Function3 as q_2

import no.d0_2

import r0.b7_2

class TextButtonLabel(
    val text: String,
    val color: Long
) : q_2 {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val intValue = (changedArg as Number).toInt()
        if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
            composer.N()
        } else {
            b7_2.b(
                text,
                null,
                color,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                0x1FFFA
            )
        }
        return d0_2.a
    }
}
