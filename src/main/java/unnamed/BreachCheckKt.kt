/*
 * Builds two screens around one BreachViewModel. ImmediateBreachCheck reads the view model's
 * breaches, error message, results, loading and submitted values, and hands the first four to a
 * BreachListContent block drawn by d0.b.a. ImmediateBreachCheckForm places an email field, two
 * conditional messages and a submit button in a column. Both functions reuse their function
 * objects until an input reports a change, and both end by attaching a BreachCheckRestart that
 * carries their own arguments. In the form, one boolean state object is shared by the field's
 * error flag, the invalid-email message and all three input actions.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.t3_2

import app.breach.ui.BreachViewModel

import ee.evralor.security.R

import g2.a2_2
import g2.i3_2

import i0.f1_2

import n1.k0_2

import qf.y1_2

import r0.b7_2
import r0.c1_2
import r0.e1_2
import r0.t4_2
import r0.v7_2
import r0.w7_2

fun ImmediateBreachCheck(breachViewModel: BreachViewModel, composer: m_2, changed: Int) {
    val s = composer as s_2
    s.V(-816633805)

    // The branch depends on the low two bits of (4 if s.i(breachViewModel) is true, else 2) or
    // changed. With changed 0 and i false the value is 2, so the body is skipped if s.x() is true.
    // With changed 0 and i true the value is 0, and the body always runs.
    if ((((if (s.i(breachViewModel)) 4 else 2) or changed) and 3) == 2 && s.x()) {
        s.N()
    } else {
        val breaches = a.a_2.F(breachViewModel.breaches, s)
        val errorMessage = a.a_2.F(breachViewModel.errorMessage, s)
        val showResults = a.a_2.G(breachViewModel.showResults, false, s, 48)
        val isLoading = a.a_2.G(breachViewModel.isLoading, false, s, 48)
        val hasSubmitted = androidx.compose.runtime.b.e(breachViewModel.hasSubmitted, false, null, s, 48, 2)

        o2.c_2.G("Breach Check - Immediate Check", null, s, 6)

        val backgroundColor = androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.c_2.c,
            (s.k(e1_2.a) as c1_2).n,
            k0_2.a
        )

        val padding = 16f
        val modifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.a_2.j(backgroundColor, padding, 0f, 2),
            0f, padding, 0f, 0f, 13
        )

        s.T(976821042)
        // Kotlin's Boolean or does not short-circuit, so all five checks run on each pass. A new
        // BreachListContent replaces the stored one only when a check is true or when H returns
        // l.a itself.
        val dirty = s.g(breaches) or s.g(errorMessage) or s.g(showResults) or s.g(isLoading) or s.i(breachViewModel)
        var composable = s.H()
        if (dirty || composable === androidx.compose.runtime.l.a) {
            val listContent = BreachListContent(breachViewModel, breaches, errorMessage, showResults, isLoading)
            s.e0(listContent)
            composable = listContent
        }
        val action = composable as Function1<Any?, Unit>
        s.p(false)

        d0.b.a(0, 254, s, action, null, null, null, null, modifier, null, false)

        // The tag ImmediateBreachCheck is passed on only once breaches holds a non-null list and
        // hasSubmitted is true. A null list or a false flag skips the call.
        if (breaches.value as List<*>? != null && hasSubmitted.value as Boolean) {
            com.facebook.appevents.o_2.a("ImmediateBreachCheck", null, null, s, 6, 6)
        }
    }

    // A non-null result from s.r() gets a BreachCheckRestart with the same view model and changed
    // value. Its last argument, 0, marks this function, while the form passes 1.
    s.r()?.let {
        it.d = BreachCheckRestart(breachViewModel, changed, 0)
    }
}

fun ImmediateBreachCheckForm(breachViewModel: BreachViewModel, composer: m_2, changed: Int) {
    val s = composer as s_2
    s.V(624529691)

    if ((((if (s.i(breachViewModel)) 4 else 2) or changed) and 3) == 2 && s.x()) {
        s.N()
    } else {
        val email = a.a_2.G(breachViewModel.email, "", s, 48)
        val isLoading = a.a_2.G(breachViewModel.isLoading, false, s, 48)
        val textInput = s.k(a2_2.p) as i3_2

        s.T(-236550555)
        var remembered = s.H()
        val empty = androidx.compose.runtime.l.a
        // The state is created once with b.o(false) when H returns l.a, and kept afterwards, so
        // the invalid-email flag holds its value across passes. The keyboard, change and click
        // actions below all receive this same object.
        if (remembered === empty) {
            remembered = androidx.compose.runtime.b.o(false)
            s.e0(remembered)
        }
        val showInvalidEmail: t3_2 = remembered as n1_2
        s.p(false)

        val isInternetAvailable = androidx.compose.runtime.b.f(breachViewModel.isInternetAvailable, s)

        // Column node holding the form
        val horizontalAlignment = g1.c_2.n
        val modifierCompanion = g1.o_2.a
        val columnPolicy = c0.y_2.a(c0.j_2.c, horizontalAlignment, s, 48)
        val compositeKeyHash = s.P
        val compositionLocalMap = s.m()
        val columnModifier = g1.s_2.d(s, modifierCompanion)
        val constructor = f2.j_2.b
        // Every call from here to s.p(true) at the end of this branch, including the field, both
        // messages and the button, sits between this call and that closing one.
        s.X()
        if (s.O) {
            s.l(constructor)
        } else {
            s.h0()
        }
        androidx.compose.runtime.b.s(s, f2.j_2.f, columnPolicy)
        androidx.compose.runtime.b.s(s, f2.j_2.e, compositionLocalMap)
        val setBlock = f2.j_2.g
        if (s.O || s.H() != compositeKeyHash) {
            ComposeNodeHashes.updateCompositeKeyHash(compositeKeyHash, s, compositeKeyHash, setBlock)
        }
        androidx.compose.runtime.b.s(s, f2.j_2.d, columnModifier)

        val value = email.value as String
        val isError = showInvalidEmail.value as Boolean
        val keyboardOptions = f1_2(115)

        s.T(-551691475)
        // The done action is rebuilt when the text input, the view model or the email value
        // reports a change. showInvalidEmail is left out of the check because it is the same
        // object on every pass.
        val doneChanged = s.g(textInput) or s.i(breachViewModel) or s.g(email)
        var doneAction = s.H()
        if (doneChanged || doneAction === empty) {
            val action = EmailKeyboardAction(textInput, breachViewModel, email, showInvalidEmail, 0)
            s.e0(action)
            doneAction = action
        }
        val onDone = doneAction as Function1<Any?, Unit>
        s.p(false)

        val keyboardActions = i0.e1_2(62, onDone)
        val enabled = !(isLoading.value as Boolean)
        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a

        s.T(-551707227)
        val viewModelChanged = s.i(breachViewModel)
        var changeAction = s.H()
        // Only a change of view model rebuilds the change handler. showInvalidEmail is the object
        // kept from the block above, so a reused handler still reaches the current flag.
        if (viewModelChanged || changeAction === empty) {
            changeAction = EmailInputAction(breachViewModel, 0, showInvalidEmail)
            s.e0(changeAction)
        }
        val onValueChange = changeAction as Function1<Any?, Unit>
        s.p(false)

        t4_2.a(
            value, onValueChange, fillWidth, enabled, null, BreachComposableLambdas.emailLabel, null, isError, null,
            keyboardOptions, keyboardActions, true, 0, 0, null, null, s,
            1573248, 12779520, 8150960
        )

        s.T(-551676808)
        // The message appears only while the shared flag is true, and it is aligned with g1.c_2.m
        // inside the column.
        if (showInvalidEmail.value as Boolean) {
            val text = a.a_2.P(R.string.invalid_email_address, s)
            val errorColor = (s.k(e1_2.a) as c1_2).w
            val style = (s.k(w7_2.a) as v7_2).l
            val alignment = g1.c_2.m
            b7_2.b(
                text, HorizontalAlignElement(alignment), errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, s, 0, 0, 65528
            )
        }
        s.p(false)

        y1_2.m(s, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 16f))

        s.T(-551664916)
        if (!(isInternetAvailable.value as Boolean)) {
            val text = a.a_2.P(R.string.internet_needed_for_breach_check, s)
            val errorColor = (s.k(e1_2.a) as c1_2).w
            val style = (s.k(w7_2.a) as v7_2).k
            b7_2.b(
                text, androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0f, 8f, 1), errorColor, 0L, null,
                0L, null, null, 0L, 0, false, 0, 0, style, s, 48, 0, 65528
            )
        }
        s.p(false)

        val buttonText = a.a_2.P(R.string.check_breaches, s)
        val loading = isLoading.value as Boolean
        // Both conditions must hold. For example, not loading but offline gives false.
        val buttonEnabled = !(isLoading.value as Boolean) && (isInternetAvailable.value as Boolean)

        s.T(-551649868)
        val clickChanged = s.g(email) or s.g(textInput) or s.i(breachViewModel)
        var clickAction = s.H()
        if (clickChanged || clickAction === empty) {
            clickAction = EmailSubmitAction(textInput, breachViewModel, email, showInvalidEmail, 0)
            s.e0(clickAction)
        }
        val onClick = clickAction as Function0<Unit>
        s.p(false)

        o0.c_2.a(
            buttonText, onClick, fillWidth, null, null, buttonEnabled, loading, null, false, null,
            "CheckBreaches - ImmediateCheck", s, 384, 6, 920
        )
        s.p(true)
    }

    s.r()?.let {
        it.d = BreachCheckRestart(breachViewModel, changed, 1)
    }
}
