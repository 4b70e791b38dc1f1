/*
 * Composes a card that lists added emails: a padded column with a title, then an inner column with
 * one row per entry of emails. Each row holds the address text and a tracked remove icon button.
 * Rows follow the list order, and an empty list leaves just the title above an empty inner column.
 * Every remove button calls onRemove with its own row's string and gets !enabled as its third
 * argument. Nodes nest three deep, opened by X() for the outer column, the inner column and each
 * row, and each is closed by a matching p(true).
 */
package app.breach.ui

import androidx.compose.runtime.s_2
import app.util.SharedHelpers
import app.util5.ErrorReporter
import kotlin.Function3 as q_2
import c0.b0_2
import c0.r1_2
import c0.u1_2
import c0.y_2
import no.d0_2
import r0.b7_2
import r0.v7_2
import r0.w7_2
import unnamed.NodeHelpers

/**
 * All three inputs are read-only. Duplicate strings in emails give duplicate rows, and each of
 * those rows removes by the same string.
 */
class EmailListCard(

    private val emails: List<String>,

    private val enabled: Boolean,

    private val onRemove: (String) -> Unit

) : q_2<b0_2, androidx.compose.runtime.m_2, Int, Unit> {

    override fun invoke(

        card: b0_2,

        composer: androidx.compose.runtime.m_2, changed:
        Int

    ): Unit {

        // When the masked flags equal 16 and x() is true, only N() runs, and neither column nor
        // any row is emitted.
        if ((changed and 0x11) == 16 && (composer as s_2).x()) {

            (composer as s_2).N()

        } else {

            val a = g1.o_2.a

            // padding (16f) pads the outer column and is also the title's bottom argument; rows
            // use 8f instead.
            val padding = 16f

            val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                a,
                padding
            )

            // The same arrangement and alignment feed both the outer and the inner column
            // policies, so changing either one affects both.
            val verticalArrangement = c0.j_2.c

            val horizontalAlignment = g1.c_2.m

            val columnPolicy = y_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                0
            )

            val composerImpl = composer as s_2

            // outer column node
            val compositeKeyHash = composerImpl.P

            val localMap = composerImpl.m()

            val materializedModifier = g1.s_2.d(composer, paddedModifier)

            val constructor = f2.j_2.b

            composerImpl.X()

            if (composerImpl.O) {

                composerImpl.l(constructor)

            } else {

                composerImpl.h0()

            }

            // The setters are kept in locals because the inner column reuses them.
            val setMeasurePolicy = f2.j_2.f

            androidx.compose.runtime.b.s(composer, setMeasurePolicy, columnPolicy)

            val setLocalMap = f2.j_2.e

            androidx.compose.runtime.b.s(composer, setLocalMap, localMap)

            val setCompositeKeyHash = f2.j_2.g

            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {

                NodeHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)

            }

            val setModifier = f2.j_2.d

            androidx.compose.runtime.b.s(composer, setModifier, materializedModifier)

            val title_text = SharedHelpers.stringResource(
                ee.evralor.security.R.string.added_emails,
                composer)

            val typography = w7_2.a

            val titleStyle = (composerImpl.k(typography) as v7_2).e

            b7_2.b(
                title_text,
                androidx.compose.foundation.layout.a_2.k(a, 0f, 0f, 0f, padding, 7),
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
                titleStyle,
                composer,
                48,
                0,
                65532
            )

            // inner column holding the email rows
            val listPolicy = y_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                0
            )

            // The inner column repeats the outer node sequence, but with modifier a instead of
            // paddedModifier and with the same constructor.
            val listKeyHash = composerImpl.P

            val listLocalMap = composerImpl.m()

            val listModifier = g1.s_2.d(composer, a)

            composerImpl.X()

            if (composerImpl.O) {

                composerImpl.l(constructor)

            } else {

                composerImpl.h0()

            }

            androidx.compose.runtime.b.s(composer, setMeasurePolicy, listPolicy)

            androidx.compose.runtime.b.s(composer, setLocalMap, listLocalMap)

            if (composerImpl.O || composerImpl.H() != listKeyHash) {

                NodeHelpers.applyCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setCompositeKeyHash)

            }

            androidx.compose.runtime.b.s(composer, setModifier, listModifier)

            // This group wraps the whole loop and is closed by the p(false) after it.
            composerImpl.T(-1798178475)

            // Each email opens its own row node, which the p(true) at the end of the loop body
            // closes. For example, ["a@x", "b@x"] yields two rows, and tapping the second calls
            // onRemove("b@x").
            for (email in emails) {

                val rowModifier =
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.a,
                        0f,
                        8f,
                        1
                    )

                val centerVertically = g1.c_2.k

                val rowPolicy = r1_2.a(
                    c0.j_2.g,
                    centerVertically,
                    composer,
                    54
                )

                val rowKeyHash = composerImpl.P

                val rowLocalMap = composerImpl.m()

                val rowMaterializedModifier = g1.s_2.d(composer, rowModifier)

                val rowConstructor = f2.j_2.b

                composerImpl.X()

                if (composerImpl.O) {

                    composerImpl.l(rowConstructor)

                } else {

                    composerImpl.h0()

                }

                androidx.compose.runtime.b.s(composer, f2.j_2.f, rowPolicy)

                androidx.compose.runtime.b.s(composer, f2.j_2.e, rowLocalMap)

                val rowSetCompositeKeyHash = f2.j_2.g

                if (composerImpl.O || composerImpl.H() != rowKeyHash) {

                    NodeHelpers.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetCompositeKeyHash)

                }

                androidx.compose.runtime.b.s(composer, f2.j_2.d, rowMaterializedModifier)

                val rowScope = u1_2.a_4

                // The address text uses style k from the typography, while the title uses e.
                val emailStyle = (composerImpl.k(w7_2.a) as v7_2).k

                b7_2.b(
                    email,
                    rowScope.a(a),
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
                    emailStyle,
                    composer,
                    0,
                    0,
                    65532
                )

                // z is !enabled, so enabled = true passes false as the button's third argument.
                val z = !enabled

                composerImpl.T(485050562)

                val onRemove = onRemove

                // The remove lambda captures this row's email and is rebuilt only when either g
                // check is true or H() gives the sentinel. A reused lambda still holds the email
                // it was built with.
                val z1 = composerImpl.g(onRemove) or

                         composerImpl.g(email)

                var o = composerImpl.H()

                if (z1 || o === androidx.compose.runtime.l.a) {

                    o = {

                        onRemove(email)

                    }

                    composerImpl.e0(o)

                }

                @Suppress("UNCHECKED_CAST")
                val removeAction = o as () -> Unit

                composerImpl.p(false)

                // The tag "RemoveEmail - BreachRTP" is the same for every row, so rows differ only
                // by the captured email.
                ErrorReporter.TrackedIconButton(
                    removeAction,
                    null,
                    z,
                    null,
                    "RemoveEmail - BreachRTP",
                    Lambda.removeIcon,
                    composer,
                    221184,
                    10
                )

                // Closes this row's node before the next email starts its own.
                composerImpl.p(true)

            }

            // The closing order is fixed: p(false) ends the loop group, then the two p(true) calls
            // close the inner column and then the outer column.
            composerImpl.p(false)

            composerImpl.p(true)

            composerImpl.p(true)

        }

        return d0_2.a

    }

}
