/*
 * A singleton three-argument function object. It casts the second argument to s_2 and the third to
 * a number, then either only calls s2.N() or builds a block from the notification_icon,
 * request_received and result_delayed_message string resources. The icon call gets a 48f size, and
 * the two text calls differ only in their string, style field and top offset. Both paths return
 * Unit.
 */
package app.theme

import androidx.compose.runtime.s_2

import c0.j_2
import c0.y_2

import ee.evralor.security.R

import g1.o_2

import app.util.SharedHelpers

import r0.b7_2
import r0.c1_2
import r0.c2_2
import r0.e1_2
import r0.v7_2
import r0.w7_2

import unnamed.MiscUtils

// Card content telling the user that the request was received and the result is delayed
object NotificationCard : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val s2 = p2 as s_2
        // Throws ClassCastException if p3 is not a Number, as the line above does if p2 is not an
        // s_2; p1 is never read.
        val changed = (p3 as Number).toInt()
        // Only bits 0 and 4 matter. If changed is 16, the mask gives 16, so when s2.x() is also
        // true the body is skipped in favour of s2.N(). If changed is 17, the mask gives 17 and
        // the content is always built.
        if ((changed and 0x11) == 16 && s2.x()) {
            s2.N()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.h(o_2.a, 16f)
            val obj2 = y_2.a(j_2.c, g1.c_2.n, s2, 48)
            val componentScreenKt2 = s2.P
            val helpers = s2.m()
            val composerKt = g1.s_2.d(s2, modifier)
            val lambda = f2.j_2.b
            s2.X()
            if (s2.O) {
                s2.l(lambda)
            } else {
                s2.h0()
            }
            androidx.compose.runtime.b.s(s2, f2.j_2.f, obj2)
            androidx.compose.runtime.b.s(s2, f2.j_2.e, helpers)
            val obj3 = f2.j_2.g
            // Taken on the s2.O path, or when s2.H() no longer matches the value read from s2.P
            // earlier.
            if (s2.O || s2.H() != componentScreenKt2) {
                MiscUtils.setCompositeKeyHash(componentScreenKt2, s2, componentScreenKt2, obj3)
            }
            androidx.compose.runtime.b.s(s2, f2.j_2.d, composerKt)
            c2_2.b(
                kotlin.jvm.internal.m_2.o(),
                SharedHelpers.stringResource(R.string.notification_icon, s2),
                androidx.compose.foundation.layout.c_2.i(o_2.a, 48f),
                (s2.k(e1_2.a) as c1_2).a,
                s2, 384, 0)
            val title = SharedHelpers.stringResource(R.string.request_received, s2)
            val titleStyle = (s2.k(w7_2.a) as v7_2).b
            b7_2.b(
                title,
                androidx.compose.foundation.layout.a_2.k(o_2.a, 0f, 8f, 0f, 0f, 13),
                (s2.k(e1_2.a) as c1_2).a,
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
                s2, 48, 0, 65528)
            val message = SharedHelpers.stringResource(R.string.result_delayed_message, s2)
            val messageStyle = (s2.k(w7_2.a) as v7_2).k
            // Same call shape as the title, but with style field k instead of b and a 4f top
            // offset instead of 8f.
            b7_2.b(
                message,
                androidx.compose.foundation.layout.a_2.k(o_2.a, 0f, 4f, 0f, 0f, 13),
                (s2.k(e1_2.a) as c1_2).a,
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
                messageStyle,
                s2, 48, 0, 65528)
            s2.p(true)
        }
        return Unit
    }
}
