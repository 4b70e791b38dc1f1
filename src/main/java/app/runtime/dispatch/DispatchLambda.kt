/*
 * Runs one of many zero-argument actions from a single callable class, where an integer kind picks
 * the branch and one captured payload object supplies the data. Each branch casts the payload to
 * the type it expects, so a kind paired with a payload of another type fails with
 * ClassCastException when invoked. Branches touch the payload's own state: some clear a field,
 * some walk hash-table storage, and some build and return a new object. Kind 15 wraps another
 * lambda and turns SSLPeerUnverifiedException into a fixed result. Kinds not listed fall through
 * to the final branch.
 */
package app.runtime.dispatch

import app.runtime.dispatch.e_2

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.foundation.lazy.layout.a1_2
import androidx.compose.runtime.h2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.w1_2
import androidx.compose.runtime.y0_2
import androidx.compose.runtime.z0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.ViewModelStoreOwner as u1_2

import b8.g_2
import b8.h_2

import d1.i_2

import d2.l1_2
import d2.z_2

import e1.x_2
import e1.y_2

import f2.f_2
import f2.j1_2
import f2.s0_2

import g2.e1_2

import i0.i2_2

import java.io.File
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashSet

import javax.net.ssl.SSLPeerUnverifiedException

import k0.u_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.m_2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

import app.collections.readonly.p_2
import app.collections.readonly.v_2
import app.collections.readonly.w_2

import t.f0_2
import t.k0_2

import y.j_2

import z.x0_2

/**
 * Zero-argument lambdas merged into one class: [kind] selects the body and [payload] is the captured value.
 */
class DispatchLambda(
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Routes to kind 2 with the composition as payload; the state argument is not stored.
     */
    constructor(composition: s_2, state: i1_2) : this(2, composition)

    /**
     * Routes to kind 15, keeping the wrapped action as the payload so invoke can call it inside
     * the SSL exception guard.
     */
    constructor(action: () -> Any?) : this(15, action as Lambda<*>)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // The value returned is whatever the chosen branch yields; branches that only change state
        // return Unit or true.
        return when (kind) {
            0 -> {
                val span = payload as e_2
                // Yields span.a.c only when the state's packed value is not equal to this constant
                // and also fails the e check; otherwise the result is null.
                if (((span.c as i3_2).getValue() as m1.e_2).a != 9205357640488583168L &&
                    !m1.e_2.e(((span.c as i3_2).getValue() as m1.e_2).a)
                ) span.a.c else null
            }
            1 -> {
                val d = payload as i_2
                a1_2(d, w_2.a)
            }
            2 -> throw NullPointerException()
            3 -> {
                val p = payload as w1_2
                // Groups the elements by key, with capacity presized to the element count so that
                // inserting does not have to grow the table.
                val grouped = k0_2(p.a.size)
                for (element in p.a) {
                    val entry = element as z0_2
                    // An entry with a non-null b gets a compound key of a and b, so entries
                    // sharing a but differing in b land in separate groups.
                    val key = if (entry.b != null) y0_2(entry.a, entry.b) else entry.a
                    // f returns the slot index when the key exists, or the bitwise inverse of the
                    // insertion slot when it does not, for example -4 meaning slot 3.
                    val exist0 = grouped.f(key)
                    val exist1 = if (exist0 < 0) null else grouped.c[exist0]
                    if (exist1 == null) {
                        if (exist0 >= 0) grouped.c[exist0] = element
                        else {
                            grouped.b[exist0.inv()] = key
                            grouped.c[exist0.inv()] = element
                        }
                    } else {
                        // The first element of a key is stored bare; a second one turns the slot
                        // into a two-element list, and later ones are appended to it.
                        if (exist1 is f0_2<*>) (exist1 as f0_2<Any?>).a(element)
                        else {
                            val list = f0_2<Any?>(2)
                            list.a(exist1)
                            list.a(element)
                            grouped.c[exist0] = list
                        }
                    }
                }
                v0.a_2(grouped)
            }
            4 -> {
                val obj = payload as o2_2
                // Reads the pending awaiter and checks the state under the same lock, so no
                // awaiter is taken out after shutdown has begun.
                val awaiter = synchronized(obj.b_3) {
                    val pending = obj.u()
                    // States ordered at or below ShuttingDown abort with obj.d as the attached
                    // cause.
                    if ((obj.t.getValue() as h2).compareTo(h2.ShuttingDown) <= 0) {
                        throw m_2.c(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            obj.d
                        )
                    }
                    pending
                }
                // Resumes outside the lock so the continuation's code does not run while the lock
                // is held.
                if (awaiter != null) {
                    (awaiter as CancellableContinuation<Unit>).resume(Unit)
                }
                Unit
            }
            5 -> {
                val observer = payload as androidx.lifecycle.i_2
                observer.m = null
                Unit
            }
            6 -> g1_2.h(payload as u1_2)
            7 -> {
                val sf = payload as h_2
                val helper = when {
                    // Uses the name as given when it is null or the d flag is off; only with both
                    // present is the file placed under noBackupFilesDir.
                    sf.b == null || !sf.d -> g_2(sf.a, sf.b, b8.d_2(), sf.c, sf.e)
                    else -> {
                        val dir = sf.a.noBackupFilesDir
                        g_2(sf.a, File(dir, sf.b).getAbsolutePath(), b8.d_2(), sf.c, sf.e)
                    }
                }
                helper.setWriteAheadLoggingEnabled(sf.g)
                helper
            }
            8 -> {
                val l = payload as d1.b
                // Fails with IllegalArgumentException when d is still null.
                l.a.a(l, l.d ?: throw IllegalArgumentException("Value should be initialized"))
            }
            9 -> {
                val state = (payload as l1_2).a()
                val root = state.a
                val currentCount = (root.p() as v0.b).a.c
                // Works only when the recorded count no longer matches the root's current count.
                if (state.n != currentCount) {
                    val nodes = state.f
                    val values = nodes.c
                    val metadata = nodes.a
                    // Each long in metadata packs eight one-byte slot markers, and the last entry
                    // is not scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // Skip groups whose slots are all empty or deleted
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Evaluates to 8 for every group before lastIndex and to 7 at
                                // lastIndex; with metadata of size 3, group 0 scans 8 slots and
                                // group 1 scans 7.
                                val groupSize = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until groupSize) {
                                    // A low byte under 128 marks a slot whose value is visited;
                                    // the value is at index group*8+offset, so group 1 offset 2
                                    // reads values[10].
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(group shl 3) + offset] as z_2).d = true
                                    }
                                    slot = slot shr 8
                                }
                                // Stops after the shortened final group.
                                if (groupSize != 8) break
                            }
                            if (group == lastIndex) break
                            group++
                        }
                    }
                    // Calls V on the root only when r() reports false.
                    if (!root.r()) {
                        f2.g0_2.V(root, false, 7)
                    }
                }
                Unit
            }
            10 -> {
                while (true) {
                    val p = payload as y_2
                    // The c flag, set and checked under lock g, stops a nested call from rerunning
                    // the pass while one is already in progress.
                    synchronized(p.g) {
                        if (!p.c) {
                            p.c = true
                            try {
                                val scopeMaps = p.f
                                val items = scopeMaps.a
                                val count = scopeMaps.c
                                for (index in 0 until count) {
                                    val scopeMap = items[index] as x_2
                                    val changed = scopeMap.g
                                    val elements = changed.b
                                    val metadata = changed.a
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // Skip groups whose slots are all empty or deleted
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                val groupSize = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (offset in 0 until groupSize) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        // Hands each element of the changed set to the map's
                                                        // callback, using the same slot scan as kind 9.
                                                        scopeMap.a.invoke(elements[(group shl 3) + offset])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (groupSize != 8) break
                                            }
                                            if (group == lastIndex) break
                                            group++
                                        }
                                    }
                                    // Runs after all callbacks for this map, before the next map
                                    // is processed.
                                    changed.b()
                                }
                            } finally {
                                // Reset in finally, so an exception thrown by a callback does not
                                // leave the flag set.
                                p.c = false
                            }
                        }
                    }
                    // Repeats the whole pass for as long as y_2.a reports true.
                    if (!y_2.a(payload as y_2)) break
                }
                Unit
            }
            11 -> {
                val c = payload as e2.d_2
                // Clears f before the lists are drained.
                c.f = false
                val visited = HashSet<f2.c_2>()
                val removedNodes = c.d
                val nodes = removedNodes.a
                val nodeCount = removedNodes.c
                for (index in 0 until nodeCount) {
                    val node = nodes[index] as f2.g0_2
                    // The node list and c.e are read at the same index, so the two lists must stay
                    // the same length and order.
                    val local = c.e.a[index] as e2.h_2<*>
                    val head = node.E.e
                    // Heads that are not marked n are skipped; the rest are gathered into visited.
                    if (head.n) e2.d_2.b(head, local, visited)
                }
                // Both paired lists are reset after each pass, so no entry is processed twice.
                removedNodes.l()
                c.e.l()
                val removedOwners = c.b
                val owners = removedOwners.a
                val ownerCount = removedOwners.c
                for (index in 0 until ownerCount) {
                    val owner = owners[index] as f2.c_2
                    val local = c.c.a[index] as e2.h_2<*>
                    if (owner.n) e2.d_2.b(owner, local, visited)
                }
                removedOwners.l()
                c.c.l()
                // Collecting into a set first means each owner gets M0 once, even when it is
                // reached from several nodes.
                for (owner in visited) owner.M0()
                Unit
            }
            12 -> {
                (payload as f2.c_2).M0()
                Unit
            }
            13 -> {
                val delegate = (payload as f2.g0_2).F
                // Calls T0 on p, then M0 on q only when q is present.
                delegate.p.T0()
                val lookahead: s0_2? = delegate.q
                if (lookahead != null) lookahead.M0()
                Unit
            }
            14 -> {
                val ds = j1_2.G
                (payload as Function1<Any, Unit>).invoke(ds)
                // Recomputes r from m after the callback has changed o, q and p on the shared
                // object.
                ds.r = ds.m.d(ds.o, ds.q, ds.p)
                Unit
            }
            15 -> try {
                (payload as () -> Any?).invoke() as List<*>?
            } catch (ex: SSLPeerUnverifiedException) {
                // A peer verification failure yields v_2.a instead of propagating the exception.
                v_2.a
            }
            16 -> {
                val d = payload as g0.d_2
                d.J.invoke(!d.I)
                Unit
            }
            17 -> {
                (payload as e1_2).b = null
                Unit
            }
            18 -> payload as q2.g_2<Any?, Any?>

            19 -> {
                val wrapper = payload as y.m_2
                (wrapper.a as i3_2).setValue(j_2.a)
                Unit
            }
            20 -> (payload as i0.g1_2).d()
            21 -> i2_2(payload as x0_2, 0f)
            22 -> c3.k_2((payload as c3.l).g())
            23 -> {
                // Throws when e is null; any item that is not an X509Certificate fails the cast
                // below.
                val certificates = (payload as jq.k_2).e!!.a() as Iterable<*>
                // Capacity comes from p_2.M given the certificates and 10.
                val list = ArrayList<X509Certificate>(p_2.M(certificates, 10))
                for (certificate in certificates) {
                    list.add(certificate as X509Certificate)
                }
                list
            }
            // Looks up the input method service through the context of the view held in b_3.
            24 -> ((payload as u_2).b_3 as View).context.getSystemService("input_method") as InputMethodManager
            25 -> BaseInputConnection((payload as k0.a0_2).a, false)
            // Clears C, then calls p, o and n in that order, and reports true.
            26 -> { (payload as l0.h_2).C = null; f_2.p(payload as l0.h_2); f_2.o(payload as l0.h_2); f_2.n(payload as l0.h_2); true }
            // Same sequence as kind 26, with y cleared on the other type.
            27 -> { (payload as l0.k_2).y = null; f_2.p(payload as l0.k_2); f_2.o(payload as l0.k_2); f_2.n(payload as l0.k_2); true }
            28 -> {
                val ss = payload as j2_2<*>
                val file = ss.invoke() as File
                // The extension must match exactly, so settings.preferences_pb passes and
                // settings.pb throws IllegalStateException.
                if (zo.a_2.v(file) != "preferences_pb") throw IllegalStateException(
                    "File extension for file: $file does not match required extension" +
                        " for Preferences file: preferences_pb"
                )
                t7.g_2.k(file.getAbsoluteFile())
            }
            else -> {
                // Any kind not matched above ends here; the cast fails when the payload is not an
                // m7.f0_2.
                payload as m7.f0_2
                m7.g0_2()
            }
        }
    }
}
