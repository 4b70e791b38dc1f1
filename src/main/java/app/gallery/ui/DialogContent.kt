/*
 * Lays out one dialog as a column of three parts: a header with o0.d_2.a and either customContent
 * or icon; a height-capped body with an optional message, subtitle and checkbox row; and a row of
 * buttons. Every layout node repeats one call sequence on composerImpl: read P and m(), pass its
 * modifier to g1.s_2.d, call X(), choose l(constructor) or h0() by O, write policy, locals, hash
 * and modifier through b.s, and later end it with p(true). The checked state is shared: the
 * checkbox sets it, and the positive button reads it on click.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.m_2
import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.s_2
import c0.r1_2
import c0.u1_2
import ee.evralor.security.R
import q2.z0_2
import r0.b1_2
import r0.b7_2
import r0.c1_2
import r0.e1_2
import r0.e5_2
import r0.v7_2
import r0.w7_2
import app.overscroll.y1_2

/**
 * A null message, subtitle, checkboxText or negativeText leaves that part out; customContent takes
 * the header slot ahead of icon, and a null onNegative makes the negative button call onDismiss.
 */
class DialogContent(
    val customContent: ((m_2, Int) -> Unit)?,
    val icon: t1.f_2?,
    val title: String,
    val onDismiss: () -> Unit,
    val extra: y1_2,
    val message: String?,
    val subtitle: String?,
    val checkboxText: String?,
    val checked: n1_2<Boolean>,
    val negativeText: String?,
    val positiveText: String?,
    val onPositive: (Boolean) -> Unit,
    val positiveColor: n1.q_2,
    val onNegative: (() -> Unit)?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        scope as c0.w_2
        composer as m_2
        val intValue = (changed as Number).toInt()
        // When the bits masked by 6 are clear, g(scope) decides whether 4 or 2 is added, and the
        // result keeps only mask 0x13. For example, changed 0 with g false gives 2, which never
        // returns early, while changed 18 keeps 18 and may.
        val dirty = (if ((intValue and 6) == 0) intValue or (if ((composer as s_2).g(scope)) 4 else 2) else intValue) and 0x13
        if (dirty == 18) {
            val skipComposer = composer as s_2
            // Returning here emits nothing, so the layout below runs whenever dirty is not 18 or
            // x() is false.
            if (skipComposer.x()) {
                skipComposer.N()
                return Unit
            }
        }
        val constraintsScope = scope as c0.x_2
        val constraints = constraintsScope.b
        // Available height in dp, unbounded when the constraints are
        val availableHeight: Float
        // When c3.a_2.c reports a bound, the pixel value from c3.a_2.g is converted through
        // constraintsScope.a.J; otherwise the body cap below receives infinity.
        if (c3.a_2.c(constraints)) {
            val maxHeightPx = c3.a_2.g(constraints)
            availableHeight = constraintsScope.a.J(maxHeightPx)
        } else {
            availableHeight = Float.POSITIVE_INFINITY
        }
        val modifier = g1.o_2.a
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val padding = 8f
        val columnModifier = androidx.compose.foundation.layout.a_2.h(fillMaxWidth, padding)
        val centerHorizontally = g1.c_2.n
        val arrangementTop = c0.j_2.c
        val columnPolicy = c0.y_2.a(arrangementTop, centerHorizontally, composer, 48)
        val composerImpl = composer as s_2
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = g1.s_2.d(composer, columnModifier)
        val constructor = f2.j_2.b
        composerImpl.X()
        // O chooses between l(constructor) and h0(); the same choice repeats for each of the six
        // nodes in this method.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = f2.j_2.f
        androidx.compose.runtime.b.s(composer, setMeasurePolicy, columnPolicy)
        val setLocals = f2.j_2.e
        androidx.compose.runtime.b.s(composer, setLocals, columnLocals)
        val setHash = f2.j_2.g
        // u is called only when O is true or H() differs from the hash read before this node; an
        // unchanged hash costs one comparison.
        if (composerImpl.O || composerImpl.H() != columnHash) {
            unnamed.g_2.u(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = f2.j_2.d
        androidx.compose.runtime.b.s(composer, setModifier, columnMaterialized)

        // Header: close button plus custom content or icon
        val headerModifier = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, 0.0f, 0.0f, 0.0f, padding, 7)
        val headerPolicy = c0.q_2.e(g1.c_2.c, false)
        val headerHash = composerImpl.P
        val headerLocals = composerImpl.m()
        val headerMaterialized = g1.s_2.d(composer, headerModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composer, setMeasurePolicy, headerPolicy)
        androidx.compose.runtime.b.s(composer, setLocals, headerLocals)
        if (composerImpl.O || composerImpl.H() != headerHash) {
            unnamed.g_2.u(headerHash, composerImpl, headerHash, setHash)
        }
        androidx.compose.runtime.b.s(composer, setModifier, headerMaterialized)
        // The title is embedded so that each dialog's close call gets its own tag; for example,
        // title Delete gives "Close - Delete".
        val closeTag = "Close - $title"
        val closeIcon = DialogComposables.closeIcon
        o0.d_2.a(onDismiss, null, false, null, closeTag, closeIcon, composer, 196608, 14)
        // This pairs with the header's X() call; the calls after it belong to the outer column
        // again.
        composerImpl.p(true)
        // Each optional part sits between T(key) and p(false) even when its branch emits nothing,
        // so the surrounding calls keep the same order on every pass.
        composerImpl.T(1577630328)
        val customResult: Unit?
        if (customContent == null) {
            customResult = null
        } else {
            customContent.invoke(composer, 0)
            customResult = Unit
        }
        composerImpl.p(false)
        composerImpl.T(1577630130)
        if (customResult == null) {
            // icon needs both a null customContent and a non-null icon; with both null, the header
            // holds only the close call. It gets c_2.i with 60f and the text that a.a_2.P gives
            // for R.string.dialog_icon.
            if (icon != null) {
                o0.d_2.c(icon, a.a_2.P(R.string.dialog_icon, composer),
                        androidx.compose.foundation.layout.c_2.i(modifier, 60f), null, composer, 384, 120)
            }
        }
        composerImpl.p(false)
        qf.y1_2.m(composer, androidx.compose.foundation.layout.c_2.c(modifier, padding))

        // Body: weighted box, height limited so the buttons stay visible
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weight 1 gives the body whatever height the header and buttons leave over in the column.
        val weight = LayoutWeightElement(a.a_2.f(1.0f, Float.MAX_VALUE), false)
        val horizontalPadding = 16f
        val weightedModifier = androidx.compose.foundation.layout.a_2.j(weight, horizontalPadding, 0.0f, 2)
        val reservedHeight = 200f
        // c_2.e receives availableHeight minus 200f. For example, 600f gives 400f, 150f adds
        // nothing so there is no cap, and infinity stays infinity because it still compares above
        // 200f.
        val bodyModifier = weightedModifier.i(
            if (availableHeight.compareTo(reservedHeight) > 0) androidx.compose.foundation.layout.c_2.e(modifier, 0.0f, availableHeight - reservedHeight, 1)
            else modifier
        )
        val bodyPolicy = c0.q_2.e(g1.c_2.e, false)
        val bodyHash = composerImpl.P
        val bodyLocals = composerImpl.m()
        val bodyMaterialized = g1.s_2.d(composer, bodyModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composer, setMeasurePolicy, bodyPolicy)
        androidx.compose.runtime.b.s(composer, setLocals, bodyLocals)
        if (composerImpl.O || composerImpl.H() != bodyHash) {
            unnamed.g_2.u(bodyHash, composerImpl, bodyHash, setHash)
        }
        androidx.compose.runtime.b.s(composer, setModifier, bodyMaterialized)
        val scrollModifier = o0.e_2.B(modifier, extra, 12)
        val scrollPolicy = c0.y_2.a(arrangementTop, centerHorizontally, composer, 48)
        val scrollHash = composerImpl.P
        val scrollLocals = composerImpl.m()
        val scrollMaterialized = g1.s_2.d(composer, scrollModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composer, setMeasurePolicy, scrollPolicy)
        androidx.compose.runtime.b.s(composer, setLocals, scrollLocals)
        if (composerImpl.O || composerImpl.H() != scrollHash) {
            unnamed.g_2.u(scrollHash, composerImpl, scrollHash, setHash)
        }
        androidx.compose.runtime.b.s(composer, setModifier, scrollMaterialized)
        composerImpl.T(1077395151)
        if (message != null) {
            val typography = w7_2.a
            // The message style is the typography's b entry combined with wn.a_2.i, and 4f is
            // passed as the last padding value of a_2.k.
            val messageStyle = z0_2.a((composerImpl.k(typography) as v7_2).b, wn.a_2.i, 0L, null, null, 0L, 0L,
                    null, 16777214)
            b7_2.b(message, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 0.0f, 0.0f, 4f, 7), 0L, 0L, null, 0L, null,
                    b3.k_2(3), 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 65020)
        }
        composerImpl.p(false)
        composerImpl.T(1077409285)
        if (subtitle != null) {
            val typography = w7_2.a
            val subtitleStyle = (composerImpl.k(typography) as v7_2).j
            b7_2.b(subtitle, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, horizontalPadding, 0.0f, horizontalPadding, 5), 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65532)
        }
        composerImpl.p(false)
        composerImpl.T(1077421973)
        // H() is compared by identity with emptySlot before each of the two lambdas below is
        // built.
        val emptySlot = androidx.compose.runtime.l.a
        if (checkboxText != null) {
            val checkboxRowPolicy = r1_2.a(c0.j_2.a, g1.c_2.k, composer, 54)
            val checkboxRowHash = composerImpl.P
            val checkboxRowLocals = composerImpl.m()
            val checkboxRowMaterialized = g1.s_2.d(composer, fillMaxWidth)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, checkboxRowPolicy)
            androidx.compose.runtime.b.s(composer, setLocals, checkboxRowLocals)
            if (composerImpl.O || composerImpl.H() != checkboxRowHash) {
                unnamed.g_2.u(checkboxRowHash, composerImpl, checkboxRowHash, setHash)
            }
            androidx.compose.runtime.b.s(composer, setModifier, checkboxRowMaterialized)
            val isChecked: Boolean = checked.value
            composerImpl.T(-1647983688)
            // A new lambda is built only when H() returns emptySlot; unlike the positive button
            // below, no other key is compared.
            var rememberedCheckedChange = composerImpl.H()
            if (rememberedCheckedChange === emptySlot) {
                rememberedCheckedChange = { value: Boolean -> checked.value = value }
                composerImpl.e0(rememberedCheckedChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onCheckedChange = rememberedCheckedChange as (Boolean) -> Unit
            composerImpl.p(false)
            val colorScheme = e1_2.a
            // isChecked is read on this pass and passed to b1_2.a together with onCheckedChange,
            // which sets checked.value.
            b1_2.a(isChecked, onCheckedChange, null, false,
                    e5_2.k((composerImpl.k(colorScheme) as c1_2).a, (composerImpl.k(colorScheme) as c1_2).q, 0L, composer, 60), composer,
                    48, 44)
            b7_2.b(checkboxText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composerImpl.k(w7_2.a) as v7_2).l, composer, 0, 0,
                    65534)
            composerImpl.p(true)
        }
        // The order matters here: p(false) ends the checkbox group, then the two p(true) calls
        // close the inner column and the body box, innermost first.
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)
        qf.y1_2.m(composer, androidx.compose.foundation.layout.c_2.c(modifier, horizontalPadding))

        // Buttons: optional negative button, then the positive one
        val buttonRowModifier = androidx.compose.foundation.layout.a_2.h(fillMaxWidth, padding)
        val buttonRowPolicy = r1_2.a(c0.j_2.b, g1.c_2.j, composer, 6)
        val buttonRowHash = composerImpl.P
        val buttonRowLocals = composerImpl.m()
        val buttonRowMaterialized = g1.s_2.d(composer, buttonRowModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composer, setMeasurePolicy, buttonRowPolicy)
        androidx.compose.runtime.b.s(composer, setLocals, buttonRowLocals)
        if (composerImpl.O || composerImpl.H() != buttonRowHash) {
            unnamed.g_2.u(buttonRowHash, composerImpl, buttonRowHash, setHash)
        }
        androidx.compose.runtime.b.s(composer, setModifier, buttonRowMaterialized)
        val rowScope = u1_2.a_4
        composerImpl.T(1544334018)
        if (negativeText != null) {
            // Without onNegative, the negative button dismisses; for example, negativeText Cancel
            // with onNegative null calls onDismiss.
            val negativeAction = if (onNegative == null) onDismiss else onNegative
            val negativeModifier = rowScope.a(modifier)
            val colorScheme = e1_2.a
            val negativeColor = (composerImpl.k(colorScheme) as c1_2).g
            o0.c_2.a(negativeText, negativeAction, negativeModifier, null, n1.q_2(negativeColor), false, false, null, false, null,
                    "Dialog - Negative - $title", composer, 0, 0, 1000)
            // qf.y1_2.m with a 10f modifier runs only after a negative button, so a single
            // positive button has nothing before it.
            qf.y1_2.m(composer, androidx.compose.foundation.layout.c_2.m(modifier, 10f))
        }
        composerImpl.p(false)
        val positiveModifier = rowScope.a(modifier)
        val positiveTag = "Dialog - Positive - $title"
        composerImpl.T(1544354279)
        // The lambda is rebuilt when g(onPositive) returns true or H() still returns emptySlot.
        val positiveChanged = composerImpl.g(onPositive)
        var rememberedPositive = composerImpl.H()
        if (positiveChanged || rememberedPositive === emptySlot) {
            // checked.value is read at click time, so a box ticked after this pass still reaches
            // onPositive as true.
            rememberedPositive = { onPositive(checked.value) }
            composerImpl.e0(rememberedPositive)
        }
        @Suppress("UNCHECKED_CAST")
        val positiveAction = rememberedPositive as () -> Unit
        composerImpl.p(false)
        // The positive button is emitted on every pass, even when positiveText is null.
        o0.c_2.a(positiveText, positiveAction, positiveModifier, null, positiveColor, false, false, null, false, null, positiveTag, composer, 0, 0, 1000)
        // The first p(true) closes the button row, and the second closes the outer column opened
        // at the top.
        composerImpl.p(true)
        composerImpl.p(true)
        return Unit
    }
}
