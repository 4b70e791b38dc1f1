/*
 * Picks by kind one of several fixed two-argument composable bodies, each emitting a single icon,
 * a line of localized text, or an icon inside a box. invoke casts p1 to the composer and tests the
 * low two bits of p2; when they equal 2 and the composer's x() returns true, it calls N() and
 * emits nothing, otherwise it runs the branch for kind. Icon branches pass an icon object and a
 * description resolved by a.a_2.P with the composer to o0.e_2.b or c2_2.b, while text branches
 * pass a resolved string to b7_2.b. Colors come either from the composer's value for e1_2.a, cast
 * to c1_2, or from n1.q_2.e. Every branch returns Unit.
 */
package app.gallery.ui

import ComposeOutlines
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import ee.evralor.security.R
import r0.b7_2
import r0.c1_2
import r0.c2_2
import r0.e1_2

/**
 * kind selects the branch of invoke: values 0 to 11 have their own branch, and every other value,
 * including 12, falls to the else branch.
 */
internal class DialogTextComposables(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * p1 must be castable to both m_2 and s_2, and p2 must be a Number, or the casts throw
     * ClassCastException before anything is emitted.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as m_2
                // Worked case: p2 = 6 gives 6 and 3 = 2, so x() is consulted; p2 = 4, 5 or 7 gives
                // 0, 1 or 3, and the branch emits without calling x(), because && short-circuits.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // The icon comes from c.a_2.q() and the description from the add_to_favorites
                    // resource; no color is read here, unlike kinds 1 and 8, and the last argument
                    // is 60 rather than 52.
                    o0.e_2.b(
                        c.a_2.q(),
                        a.a_2.P(R.string.add_to_favorites, composer),
                        0L,
                        0L,
                        0,
                        0,
                        composer,
                        0,
                        60
                    )
                }
                return Unit
            }

            1 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    val icon = com.facebook.appevents.j_2.t()
                    val text = a.a_2.P(R.string.warning, composer)
                    // The tint is field a of the composer's value for e1_2.a; kind 5, the else
                    // branch and the box background in kind 4 read the same field.
                    val colors = e1_2.a
                    o0.e_2.b(
                        icon,
                        text,
                        0L,
                        ((composer as s_2).k(colors) as c1_2).a,
                        0,
                        0,
                        composer,
                        0,
                        52
                    )
                }
                return Unit
            }

            2 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // Same call shape as kind 0, with the icon from ma.f_2.x() and the delete
                    // resource; kind 10 shows that pair through c2_2.b instead.
                    o0.e_2.b(
                        ma.f_2.x(),
                        a.a_2.P(R.string.delete, composer),
                        0L,
                        0L,
                        0,
                        0,
                        composer,
                        0,
                        60
                    )
                }
                return Unit
            }

            3 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // Kinds 3, 4, 11 and the else branch all pair this icon with the close
                    // resource; kind 3 takes field g of the e1_2.a value as the color and passes
                    // null as the third argument.
                    val icon = kotlin.jvm.internal.m_2.l()
                    val text = a.a_2.P(R.string.close, composer)
                    val colors = e1_2.a
                    c2_2.b(
                        icon,
                        text,
                        null,
                        ((composer as s_2).k(colors) as c1_2).g,
                        composer,
                        0,
                        4
                    )
                }
                return Unit
            }

            4 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // The box modifier takes 60f through c_2.i, then field a of the e1_2.a value
                    // and h0.e_2.a(30f); the alignment g1.c_2.e is handed to c0.q_2.e to form the
                    // measure policy.
                    val contentAlignment = g1.c_2.e
                    val modifier = g1.o_2.a
                    val sizedModifier = androidx.compose.foundation.layout.c_2.i(modifier, 60f)
                    val colors = e1_2.a
                    val impl = composer as s_2
                    val backgroundColor = (impl.k(colors) as c1_2).a
                    val size = 30f
                    val boxModifier = androidx.compose.foundation.a_2.a(
                        sizedModifier,
                        backgroundColor,
                        h0.e_2.a(size)
                    )
                    val measurePolicy = c0.q_2.e(contentAlignment, false)
                    // keyHash and localMap are read before X() is called, so the values written
                    // below are the ones taken before the node calls.
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = g1.s_2.d(composer, boxModifier)
                    val factory = f2.j_2.b
                    // Emit the box layout node around the icon
                    impl.X()
                    // impl.O chooses between l(factory) with f2.j_2.b and h0(); the same flag also
                    // forces the key hash write further down.
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.h0()
                    }
                    // The measure policy, the local map and the materialized modifier go to b.s
                    // under the f2.j_2 keys f, e and d in that order, with the key hash step
                    // between the second and third.
                    androidx.compose.runtime.b.s(composer, f2.j_2.f, measurePolicy)
                    androidx.compose.runtime.b.s(composer, f2.j_2.e, localMap)
                    val setKeyHash = f2.j_2.g
                    // When O is false and H() already equals keyHash, nothing is written.
                    if (impl.O || impl.H() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b.s(composer, f2.j_2.d, materialized)
                    val icon = kotlin.jvm.internal.m_2.l()
                    val text = a.a_2.P(R.string.close, composer)
                    val iconColor = n1.q_2.e
                    // The icon is colored n1.q_2.e and gets the same 30f value through c_2.i on
                    // the plain modifier that the box received with 60f.
                    c2_2.b(
                        icon,
                        text,
                        androidx.compose.foundation.layout.c_2.i(modifier, size),
                        iconColor,
                        composer,
                        3456,
                        0
                    )
                    // p(true) runs after the icon call, so the icon is emitted between X() and
                    // p(true); the skip branch calls neither.
                    impl.p(true)
                }
                return Unit
            }

            5 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // The description is the fixed text Review rather than a resource, and the
                    // argument after the composer is 48 where the other o0.e_2.b calls pass 0.
                    val icon = kotlin.jvm.internal.m_2.l()
                    val colors = e1_2.a
                    o0.e_2.b(
                        icon,
                        "Review",
                        0L,
                        ((composer as s_2).k(colors) as c1_2).a,
                        0,
                        0,
                        composer,
                        48,
                        52
                    )
                }
                return Unit
            }

            6 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // Kinds 6, 7 and 9 emit only text through b7_2.b, passing null, 0, 0L or false
                    // for every argument before the composer; only the resource differs.
                    b7_2.b(
                        a.a_2.P(R.string.error_occurred, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }

            7 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    b7_2.b(
                        a.a_2.P(R.string.check_permissions_and_try_again, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }

            8 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // The icon comes from oq.k_2.X() with the warning_icon resource and is colored
                    // with field f of the e1_2.a value.
                    val icon = oq.k_2.X()
                    val text = a.a_2.P(R.string.warning_icon, composer)
                    val colors = e1_2.a
                    o0.e_2.b(
                        icon,
                        text,
                        0L,
                        ((composer as s_2).k(colors) as c1_2).f,
                        0,
                        0,
                        composer,
                        0,
                        52
                    )
                }
                return Unit
            }

            9 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    b7_2.b(
                        a.a_2.P(R.string.delete_image, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                }
                return Unit
            }

            10 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // Uses c2_2.b with n1.q_2.e as the color and 3072 where kinds 3 and 12 pass 0,
                    // keeping the same last argument 4.
                    c2_2.b(
                        ma.f_2.x(),
                        a.a_2.P(R.string.delete, composer),
                        null,
                        n1.q_2.e,
                        composer,
                        3072,
                        4
                    )
                }
                return Unit
            }

            11 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // Same as kind 10 but with the close icon and resource.
                    c2_2.b(
                        kotlin.jvm.internal.m_2.l(),
                        a.a_2.P(R.string.close, composer),
                        null,
                        n1.q_2.e,
                        composer,
                        3072,
                        4
                    )
                }
                return Unit
            }

            else -> {
                // Reached by 12 and by any kind below 0 or above 11; it matches kind 3 except that
                // the color is field a.
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    val icon = kotlin.jvm.internal.m_2.l()
                    val text = a.a_2.P(R.string.close, composer)
                    val colors = e1_2.a
                    c2_2.b(
                        icon,
                        text,
                        null,
                        ((composer as s_2).k(colors) as c1_2).a,
                        composer,
                        0,
                        4
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Holds one preset per kind from 0 to 12; invoke reads only the immutable kind, so each
     * instance can be shared.
     */
    internal companion object {
        val ADD_TO_FAVORITES = DialogTextComposables(0)
        val WARNING = DialogTextComposables(1)
        val DELETE = DialogTextComposables(2)
        val CLOSE = DialogTextComposables(3)
        val CLOSE_WITH_LAYOUT = DialogTextComposables(4)
        val REVIEW = DialogTextComposables(5)
        val ERROR_OCCURRED = DialogTextComposables(6)
        val CHECK_PERMISSIONS = DialogTextComposables(7)
        val WARNING_ICON = DialogTextComposables(8)
        val DELETE_IMAGE = DialogTextComposables(9)
        val DELETE_BUTTON = DialogTextComposables(10)
        val CLOSE_BUTTON = DialogTextComposables(11)
        val CLOSE_DEFAULT = DialogTextComposables(12)
    }
}
