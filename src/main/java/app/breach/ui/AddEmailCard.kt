/*
 * Composes the add-email card: a column with an explanation text, a text field bound to value and
 * onValueChange, optional notices for an invalid address and for missing internet, an add button,
 * two spacers and the footer. The class is a Function3 that takes the card scope, the composer and
 * the changed flags. The field's keyboard action and the button's click action are both built from
 * keyboardController and onAddClick. Each is reused from H() unless a g check on either input is
 * true or H() returns the l.a sentinel. The single column node opened by X() is closed by the
 * p(true) at the end.
 */
package app.breach.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s_2
import app.util.SharedHelpers
import app.util5.CommonUtils
import kotlin.Function3 as q_2
import c0.b0_2
import c0.y_2
import footer.Footer
import g2.i3_2
import i0.e1_2
import i0.f1_2
import icons.AppIcons
import layouts.LayoutHelpers
import no.d0_2
import r0.b7_2
import r0.c1_2
import r0.t4_2
import r0.v7_2
import r0.w7_2
import unnamed.ActionDispatcher
import unnamed.ActionHandler2
import unnamed.NodeHelpers

/**
 * enabled is read under the name busy: true gives the text field false as its fourth argument,
 * makes buttonEnabled false, and is also passed to the button as its own argument. isProcessing is
 * only read, and only to choose the button icon.
 */
class AddEmailCard(
    private val keyboardController: i3_2,
    private val onAddClick: () -> Unit,
    private val enabled: Boolean,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val showInvalid: Boolean,
    private val hasInternet: Boolean,
    private val isProcessing: MutableState<Boolean>
) : q_2<b0_2, androidx.compose.runtime.m_2, Int, Unit> {

    override fun invoke(

        card: b0_2,

        composer: androidx.compose.runtime.m_2,

        changed: Int

    ): Unit {

        // When the masked changed flags equal 16 and x() returns true, only N() runs and nothing
        // below is emitted; in every other case the whole card is rebuilt.
        if ((changed and 0x11) == 16 && (composer as s_2).x()) {

            (composer as s_2).N()

        } else {

            // centerHorizontally only feeds the column policy; the two notices below use the
            // separate value centerAlignment.
            val centerHorizontally = g1.c_2.n

            val a_ = g1.o_2.a

            // Despite its name, width (16f) is the column padding, the explanation text's bottom
            // argument and both spacer sizes, so changing it shifts all four at once.
            val width = 16f

            val paddedModifier = androidx.compose.foundation.layout.a_2.h(a_, width)

            val columnPolicy = y_2.a(c0.j_2.c, centerHorizontally, composer, 48)

            val composerImpl = composer as s_2

            // column node
            val compositeKeyHash = composerImpl.P

            val localMap = composerImpl.m()

            val materializedModifier = g1.s_2.d(composer, paddedModifier)

            val constructor = f2.j_2.b

            // X() opens the column node, and the O flag decides whether l(constructor) or h0()
            // runs. The b.s calls that follow pass the column policy, the local map and the
            // materialized modifier before any child is emitted, with the key hash step in
            // between.
            composerImpl.X()

            if (composerImpl.O) {

                composerImpl.l(constructor)

            } else {

                composerImpl.h0()

            }

            androidx.compose.runtime.b.s(composer, f2.j_2.f, columnPolicy)

            androidx.compose.runtime.b.s(composer, f2.j_2.e, localMap)

            val setCompositeKeyHash = f2.j_2.g

            // The key hash step runs when O is set or H() differs from the hash read from P before
            // the node was opened.
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {

                NodeHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)

            }

            androidx.compose.runtime.b.s(composer, f2.j_2.d, materializedModifier)

            val text = SharedHelpers.stringResource(
                ee.evralor.security.R.string.real_time_protection_explanation,
                composer
            )

            val typography = w7_2.a

            b7_2.b(
                text,
                androidx.compose.foundation.layout.a_2.k(
                    a_,
                    0f,
                    0f,
                    0f,
                    width,
                    7
                ),
                0L,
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
                (composerImpl.k(typography) as v7_2).j,
                composer,
                48,
                0,
                65532
            )

            val keyboardOptions = f1_2(115)

            // Each T call opens a group that the next p(false) closes: here the keyboard action,
            // then the invalid notice, the internet notice and the click action.
            composerImpl.T(-1966231930)

            val keyboardController = keyboardController

            val z1 = composerImpl.g(keyboardController)

            val onAddClick = onAddClick

            val z2 = z1 or composerImpl.g(onAddClick)

            var o = composerImpl.H()

            val empty = androidx.compose.runtime.l.a

            // A new ActionHandler2 is built only when either g check is true or H() yields the l.a
            // sentinel, and e0 stores it; otherwise the object from H() is reused and cast to the
            // keyboard callback.
            if (z2 || o === empty) {

                o = ActionHandler2(
                    keyboardController,
                    9,
                    onAddClick
                )

                composerImpl.e0(o)

            }

            @Suppress("UNCHECKED_CAST")
            val keyboardAction = o as (Any?) -> Unit

            composerImpl.p(false)

            val keyboardActions = e1_2(62, keyboardAction)

            // busy is the enabled property under another name, so the field receives !enabled; for
            // example, enabled = true passes false there.
            val busy = enabled

            val modifier = androidx.compose.foundation.layout.c_2.a

            val label = Lambda.emailLabel

            val value = value

            val onValueChange = onValueChange

            val isError = showInvalid

            t4_2.a(
                value,
                onValueChange,
                modifier,
                !busy,
                null,
                label,
                null,
                isError,
                null,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                null,
                null,
                composer,
                1573248,
                12779520,
                8150960
            )

            composerImpl.T(-1966223760)

            val centerAlignment = g1.c_2.m

            // isError mirrors showInvalid. The invalid-address line is drawn only when it is true,
            // but its group is opened and closed either way.
            if (isError) {

                b7_2.b(
                    SharedHelpers.stringResource(
                        ee.evralor.security.R.string.invalid_email_address,
                        composer),
                    HorizontalAlignElement(centerAlignment),
                    (composerImpl.k(r0.e1_2.a) as c1_2).w,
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
                    (composerImpl.k(typography) as v7_2).l,
                    composer,
                    0,
                    0,
                    65528
                )

            }

            composerImpl.p(false)


            composerImpl.T(-1966212483)

            val hasInternet = hasInternet

            // This check is independent of isError, so the invalid notice and the internet notice
            // can both appear at once.
            if (!hasInternet) {

                        b7_2.b(
                            SharedHelpers.stringResource(
                                ee.evralor.security.R.string.internet_connection_required,
                                                        composer),
                            HorizontalAlignElement(centerAlignment),
                            (composerImpl.k(r0.e1_2.a) as c1_2).w,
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
                            (composerImpl.k(typography) as v7_2).l,
                            composer,
                            0,
                            0,
                            65528
                        )

            }

            composerImpl.p(false)

            LayoutHelpers.spacer(

                composer,

                androidx.compose.foundation.layout.c_2.c(
                    a_,
                    width
                )

            )

            val title_text =

                        SharedHelpers.stringResource(
                            ee.evralor.security.R.string.add_email,
                                                   composer
                        )

            val icon = if (isProcessing.value) null else AppIcons.buttonIcon()

            // Example: enabled = false with hasInternet = true gives true, while hasInternet =
            // false gives false whatever enabled is.
            val buttonEnabled =
                !busy && hasInternet

            composerImpl.T(-1966193018)

            val z = composerImpl.g(keyboardController)

            val z3 = z or composerImpl.g(onAddClick)

            var clickAction = composerImpl.H()

            // This follows the same rule as the keyboard action: a new ActionDispatcher is made
            // only when a g check is true or H() returns the sentinel. The button and the keyboard
            // action each keep their own cached object.
            if (z3 || clickAction === empty) {

                clickAction =

                    ActionDispatcher(
                        keyboardController,
                        10,
                        onAddClick
                    )

                composerImpl.e0(clickAction)

            }

            @Suppress("UNCHECKED_CAST")
            val addAction = clickAction as () -> Unit

            composerImpl.p(false)

            // The fixed string "AddEmail - BreachRtpTabContent" goes in as a tag argument. The
            // modifier c_2.a is the same one given to the text field.
            CommonUtils.TextAdButton(
                title_text,
                addAction,
                modifier,
                null,
                null,
                buttonEnabled,
                busy,
                icon,
                false,
                null,
                "AddEmail - BreachRtpTabContent",
                composer,
                384,
                6,
                792
            )

            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(a_, width))

            // The footer is the last child inside the column, after the second spacer.
            Footer.content(0, composer)

            // This p(true) closes the column node opened by X(); every T group above has already
            // been closed by its own p(false).
            composerImpl.p(true)

        }

        return d0_2.a

    }

}
