/*
 * Supplies many orderings through one Comparator, chosen by kind when it is constructed. Each
 * branch casts both arguments to its own type, so pairing a kind with other types throws
 * ClassCastException. Several kinds sort in descending order by swapping the operands, and several
 * put null fields first. Kind 16 builds SortComparator(18) and SortComparator(19) to find each
 * list's maximum before comparing the lists.
 */
package app.core

import app.core.e_2

import java.io.File
import java.util.Collections

import je.k1_2
import je.v_2
import je.x_2

import l7.a0_2

import qf.f0_2

import y5.o_2

class SortComparator(val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            // Descending by b, because o2 is compared against o1.
            0 -> (o2 as e_2).b.compareTo((o1 as e_2).b)

            1 -> ((o1 as h7.d_2).a.b).compareTo((o2 as h7.d_2).a.b)

            2 -> (o1 as h7.c_2).b.compareTo((o2 as h7.c_2).b)

            // Descending numeric order of Longs.
            3 -> (o2 as Long).compareTo(o1 as Long)

            // Descending by b; ties go ascending by c, then ascending by d. Example: b values 5
            // and 3 put the b=5 object first.
            4 -> {
                val a = o1 as a0_2
                val b = o2 as a0_2
                var c = b.b.compareTo(a.b)
                if (c == 0) {
                    c = a.c.compareTo(b.c)
                    if (c == 0) {
                        c = a.d.compareTo(b.d)
                    }
                }
                c
            }

            // Descending by a, then by c, then by d, with all three steps reversed.
            5 -> {
                val a = o1 as a0_2
                val b = o2 as a0_2
                var c = b.a.compareTo(a.a)
                if (c == 0) {
                    c = b.c.compareTo(a.c)
                    if (c == 0) {
                        c = b.d.compareTo(a.d)
                    }
                }
                c
            }

            6 -> (o1 as lg.l).b.a((o2 as lg.l).b)

            7 -> ((o1 as f0_2).a).compareTo((o2 as f0_2).a)

            8 -> (o1 as Comparable<Any>).compareTo(o2 as Comparable<Any>)

            9 -> {
                // Compares only the first tf.a_2.f characters of each name; a name shorter than
                // that makes substring throw.
                val prefix = tf.a_2.f
                (o1 as File).name.substring(0, prefix).compareTo((o2 as File).name.substring(0, prefix))
            }

            10 -> {
                val a = o1 as ua.c_2
                val b = o2 as ua.c_2
                var result = 0
                // When the guard is true for va.c_2, or the comparison throws, result stays 0 and
                // the pair counts as equal.
                if (!xa.a_2.b(va.c_2::class.java)) {
                    try {
                        val fa = a.g
                        val fb = b.g
                        // A null g sorts first and non-null values sort in descending order.
                        result = when {
                            fa == null -> -1
                            fb == null -> 1
                            else -> fb.compareTo(fa)
                        }
                    } catch (e: Throwable) {
                        xa.a_2.a(va.c_2::class.java, e)
                    }
                }
                result
            }

            11 -> {
                val a = o1 as ua.c_2
                val b = o2 as ua.c_2
                val fa = a.g
                val fb = b.g
                when {
                    fa == null -> -1
                    fb == null -> 1
                    else -> fb.compareTo(fa)
                }
            }

            // Descending by j, using integer subtraction.
            12 -> (o2 as androidx.media3.common.b).j - (o1 as androidx.media3.common.b).j

            // -1 ranks before every other value and the rest sort ascending. Example: 5 against -1
            // gives 1, and 3 against 7 gives -4.
            13 -> {
                val a = o1 as Int
                val b = o2 as Int
                when {
                    a == -1 -> if (b == -1) 0 else -1
                    b == -1 -> 1
                    else -> a - b
                }
            }

            14 -> {
                val a = o1 as List<*>
                val b = o2 as List<*>
                // Only the first element of each list decides the order.
                val c1 = a[0] as x5.e_2
                val c2 = b[0] as x5.e_2
                c1.f.compareTo(c2.f)
            }

            // Finds each list's natural maximum and compares the two maxima with x5.d_2.f.
            15 -> {
                val a = o1 as List<*>
                val b = o2 as List<*>
                (Collections.max(a as List<Comparable<Any>>) as x5.d_2)
                    .f(Collections.max(b as List<Comparable<Any>>) as x5.d_2)
            }

            16 -> {
                val a = o1 as List<x5.m_2>
                val b = o2 as List<x5.m_2>
                // Feeds v_2 three comparisons in order: the maxima under kind 18, the list sizes,
                // and the maxima under kind 19. e() yields the result.
                v_2.f(
                    x5.m_2.f(
                        Collections.max(a, SortComparator(18)),
                        Collections.max(b, SortComparator(18))
                    )
                )
                    .a(a.size, b.size)
                    .b(
                        Collections.max(a, SortComparator(19)),
                        Collections.max(b, SortComparator(19)),
                        SortComparator(19)
                    )
                    .e()
            }

            17 -> {
                val a = o1 as List<*>
                val b = o2 as List<*>
                (a[0] as x5.j_2).f(b[0] as x5.j_2)
            }

            18 -> {
                x5.m_2.f(o1 as x5.m_2, o2 as x5.m_2)
            }

            19 -> {
                val a = o1 as x5.m_2
                val b = o2 as x5.m_2
                // Only a's flags pick the order: x5.n_2.j when both a.e and a.h hold, otherwise
                // x5.n_2.j.a().
                val defaultOrder: k1_2 =
                    if (a.e && a.h) {
                        x5.n_2.j
                    } else {
                        x5.n_2.j.a()
                    }
                val y = x_2.a
                y
                    .b(a.k, b.k, defaultOrder)
                    .b(a.j, b.j, defaultOrder)
                    .e()
            }

            // Ascending by a, using integer subtraction.
            20 -> (o1 as o_2).a - (o2 as o_2).a

            21 -> (o1 as o_2).c.compareTo((o2 as o_2).c)

            else -> {
                // Handles kind 22 and any other unlisted kind: a null c sorts first and non-null
                // values sort in descending order.
                val a = o1 as ya.a_2
                val b = o2 as ya.a_2
                val f1 = a.c
                val f2 = b.c
                when {
                    f1 == null -> -1
                    f2 == null -> 1
                    else -> f2.compareTo(f1)
                }
            }
        }
    }
}
