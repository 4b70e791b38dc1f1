/*
 * Holds static helpers of several unrelated kinds: two vector icons named Filled.Description and
 * Filled.Person, built once and cached in fields; composer-driven functions that draw a line or
 * register a lifecycle observer; WAV chunk scanning; and cancellation of work held in the database
 * of an m8.u_2. A separate class computes side-sheet edges from a SideSheetBehavior. The only
 * shared state is the icon fields and the static word iterator in g2.b.f. The composer functions
 * share one pattern. They compute which arguments changed, skip the body when nothing did, rebuild
 * remembered lambdas only when their inputs changed, and finally store a restart object.
 */
package app.ui

import android.app.job.JobInfo
import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.view.View
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver as b0_2
import androidx.lifecycle.LifecycleOwner as d0_2
import c6.k_2
import com.facebook.login.c_2
import com.google.android.gms.internal.ads.n2_2
import com.google.android.material.sidesheet.SideSheetBehavior
import eb.g_2
import f5.y_2
import g1.o_2
import g1.p_2
import g2.z0_2
import i5.r_2
import java.text.BreakIterator
import java.util.Locale
import java.util.UUID
import l8.a0_2
import androidx.work.Logger
import n1.p0
import r0.e1_2
import r0.r1_2
import r0.s1_2
import r0.t1_2
import r0.u1_2
import t1.f_2
import u8.v_2

// Copies of library internals (material icons, Compose string resource and divider, accompanist permission checks, Media3 WAV chunks, WorkManager cancel, consent job constraints, word iterator) moved verbatim out of SideSheetHelpers' companion so its holder state compiles; only decompiled callers name them (addSpacer).
object SideSheetHelpersLibraryCopies {
        @JvmField
        var cachedIcon: f_2? = null

        @JvmField
        var descriptionIcon: f_2? = null

        @JvmField
        var personIcon: f_2? = null

        @JvmStatic
        fun isDebugEnabled(): Boolean {
            return oq.d_2.d
        }

        @JvmStatic
        fun getOptionalDebugger(): oq.d_2? {
            // A new instance on every call while the flag is set; null otherwise.
            return if (oq.d_2.d) oq.d_2() else null
        }

        @JvmStatic
        fun addNetworkConstraints(builder: JobInfo.Builder, networkRequest: NetworkRequest) {
            com.google.android.gms.internal.consent_sdk.n_2.j(
                builder,
                networkRequest
            )
        }

        // Skips chunks until one with the requested id is found
        @JvmStatic
        @Throws(y_2::class)
        fun findChunk(chunkId: Int, input: k_2, scratch: r_2): n2_2 {
            // The loop only ends on a matching id; the header that is finally read is returned
            // with the input left right after it.
            var chunk = n2_2.a(input, scratch)
            var id = chunk.a
            while (id != chunkId) {
                // Each skipped chunk's id is logged with this fixed message before its bytes are
                // skipped; the chunk that matches is never logged.
                android.support.v4.media.session.a_2.w(
                    id,
                    "Ignoring unknown WAV chunk: "
                )
                val size = chunk.b
                // Count covers the 8 header bytes plus the payload, plus one pad byte when the
                // payload size is odd. Size 5 gives 9 + 5 = 14 and size 6 gives 8 + 6 = 14.
                var bytesToSkip: Long = 8L + size
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // The count is passed on as an Int, so anything above Int.MAX_VALUE is refused
                // before the narrowing cast.
                if (bytesToSkip > 2147483647L) {
                    // Worked limits: an odd size of 2147483639 gives 9 + 2147483639 = 2147483648
                    // and throws here, while an even size of 2147483638 gives 2147483646 and is
                    // skipped.
                    throw y_2.b(
                        "Chunk is too large (~2GB+) to skip; id: $id"
                    )
                }
                // After input.k moves past the chunk, the next header is read and its id replaces
                // id, so the while test checks each chunk in file order.
                input.k(bytesToSkip.toInt())
                chunk = n2_2.a(input, scratch)
                id = chunk.a
            }
            return chunk
        }

        @JvmStatic
        fun getDescriptionIcon(): f_2 {
            // Built once and kept in descriptionIcon; later calls return that same instance. The
            // viewport is 24 by 24.
            val cached = descriptionIcon
            if (cached != null) {
                return cached
            }
            // The builder gets the icon name, 24 for both sizes and both viewport dimensions, and
            // fixed remaining arguments; getPersonIcon passes identical values apart from the
            // name.
            val builder = t1.e_2(
                "Filled.Description",
                24.0F,
                24.0F,
                24.0F,
                24.0F,
                0L,
                0,
                false,
                96
            )
            t1.h0_2.a
            // Both icons fill with a p0 made from n1.q_2.b, and both create their path object with
            // 4.
            val fill = p0(n1.q_2.b)
            val path = com.android.billingclient.api.t_2(4)
            path.o(14.0F, 2.0F)
            path.m(6.0F, 2.0F)
            path.i(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F)
            path.m(4.0F, 20.0F)
            path.i(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F)
            path.m(18.0F, 22.0F)
            path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            path.m(20.0F, 8.0F)
            path.n(-6.0F, -6.0F)
            path.g()
            path.o(16.0F, 18.0F)
            path.m(8.0F, 18.0F)
            path.t(-2.0F)
            path.l(8.0F)
            path.t(2.0F)
            path.g()
            path.o(16.0F, 14.0F)
            path.m(8.0F, 14.0F)
            path.t(-2.0F)
            path.l(8.0F)
            path.t(2.0F)
            path.g()
            path.o(13.0F, 9.0F)
            path.m(13.0F, 3.5F)
            path.m(18.5F, 9.0F)
            path.m(13.0F, 9.0F)
            path.g()
            // Exactly one path is added, with fill, 1.0 twice and 2; getPersonIcon passes the same
            // values, so the two icons differ only in name and path commands.
            t1.e_2.a(builder, path.a_4, fill, 1.0F, 2, 1.0F)
            val icon = builder.b()
            // The field is written only after builder.b() returns, so a throw while building
            // leaves descriptionIcon null and the next call starts again.
            descriptionIcon = icon
            return icon
        }

        // Returns a shared word iterator; it is created once with the first locale passed in
        @JvmStatic
        fun getWordIterator(locale: Locale): g2.b {
            // g2.b.f is a static shared with every caller, so a later call with Locale.GERMAN
            // after a first call with Locale.US still gets the iterator built for Locale.US.
            if (g2.b.f == null) {
                val iterator = g2.b(1)
                iterator.d = BreakIterator.getWordInstance(locale)
                g2.b.f = iterator
            }
            return g2.b.f as g2.b
        }

        @JvmStatic
        fun getPersonIcon(): f_2 {
            // Same lazy caching as getDescriptionIcon, kept in personIcon.
            val cached = personIcon
            if (cached != null) {
                return cached
            }
            val builder = t1.e_2(
                "Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                96
            )
            t1.h0_2.a
            val fill = p0(n1.q_2.b)
            val path = com.android.billingclient.api.t_2(4)
            path.o(12.0f, 12.0f)
            path.i(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            path.q(-1.79f, -4.0f, -4.0f, -4.0f)
            path.q(-4.0f, 1.79f, -4.0f, 4.0f)
            path.q(1.79f, 4.0f, 4.0f, 4.0f)
            path.g()
            path.o(12.0f, 14.0f)
            path.i(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
            path.t(2.0f)
            path.l(16.0f)
            path.t(-2.0f)
            path.i(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
            path.g()
            t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
            val icon = builder.b()
            // As with descriptionIcon, the cache is filled only after a build that returns.
            personIcon = icon
            return icon
        }

        @JvmStatic
        fun handleConsentForm(consentForm: eb.f_2): Boolean {
            // eb.e_2.a maps to false and eb.d_2 to its own flag; any other form throws.
            if (consentForm == eb.e_2.a) {
                return false
            }
            if (consentForm !is eb.d_2) {
                // NoWhenBranchMatchedException is the exception Kotlin's exhaustive when raises,
                // so an unexpected eb.f_2 subtype ends in an exception rather than a default
                // answer.
                throw NoWhenBranchMatchedException()
            }
            return consentForm.a
        }

        @JvmStatic
        fun lockAndUnlock(uri: Uri) {
            val reentrantLock = c_2.b
            reentrantLock.lock()
            reentrantLock.unlock()
            reentrantLock.lock()
            reentrantLock.unlock()
        }

        @JvmStatic
        fun getStringResource(resId: Int, composer: m_2): String {
            val composerImpl = composer as s_2
            composerImpl.k(z0_2.a)
            // The value read through composerImpl.k(z0_2.b_3) must be a Context or the cast throws
            // ClassCastException; an id missing from its resources makes getString throw
            // Resources.NotFoundException.
            return (composerImpl.k(z0_2.b_3) as Context).resources.getString(resId)
        }

        @JvmStatic
        fun isWavHeader(input: k_2): Boolean {
            // Eight bytes of scratch hold one chunk header. Only the two chunk ids below and the
            // single form type are accepted. Any mismatch returns false instead of throwing.
            val scratch = r_2(8)
            val chunkId = n2_2.a(input, scratch).a
            if (chunkId != 1380533830 && chunkId != 1380333108) {
                return false
            }
            input.d(scratch.a, 0, 4, false)
            scratch.G(0)
            val formType = scratch.h()
            if (formType != 1463899717) {
                // A wrong form type is logged under the WavHeaderReader tag before false is
                // returned, whereas a wrong chunk id returns false without logging.
                i5.l.m("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        // Cancels the work and, one by one, every work that depends on it
        @JvmStatic
        fun cancelWork(workSpecId: String, workManagerImpl: m8.u_2) {
            // The database comes from workManagerImpl.c, and its w() and r() supply the two DAOs
            // once, before the walk starts.
            val workDatabase = workManagerImpl.c
            val workSpecDao = workDatabase.w()
            val dependencyDao = workDatabase.r()
            // A stack walked depth-first: each id is handled, then its dependents are pushed.
            val idsToProcess = arrayListOf(workSpecId)
            // An id listed as a dependent of two popped ids is pushed twice and handled twice; the
            // loop ends only once no popped id adds further entries.
            while (idsToProcess.isNotEmpty()) {
                // removeLast takes the newest entry. With root A whose dependents are B and C, the
                // list becomes [B, C], so C and all of C's dependents are handled before B.
                val currentId = idsToProcess.removeLast()
                // The cast to v_2 runs on every pass; a DAO of another type throws
                // ClassCastException on the first one.
                val workSpecDaoImpl = workSpecDao as v_2
                val state = workSpecDaoImpl.i(currentId)
                // Rows in state 3 or 4 are left untouched, but their dependents are still queued.
                if (state != 3 && state != 4) {
                    val database = workSpecDaoImpl.a
                    database.b()
                    val statement = workSpecDaoImpl.e
                    val sqliteStatement = statement.a()
                    sqliteStatement.A(1, currentId)
                    try {
                        // The inner finally ends the transaction whether or not the update ran.
                        // The outer one hands the statement back through statement.c even when
                        // execution throws.
                        database.c()
                        try {
                            sqliteStatement.E()
                            // database.p() runs only after E() returns, so a throw from E() skips
                            // it and goes straight to database.j() and then statement.c.
                            database.p()
                        } finally {
                            database.j()
                        }
                    } finally {
                        statement.c(sqliteStatement)
                    }
                }
                // Dependents are pushed for every id popped, whatever its state.
                idsToProcess.addAll((dependencyDao as m8.l).t(currentId))
            }
            val processor = workManagerImpl.f
            // Only the root id reaches the processor and the schedulers. Dependents are changed in
            // the database alone.
            val workerWrapper = synchronized(processor.k) {
                Logger.get()
                processor.i.add(workSpecId)
                processor.b(workSpecId)
            }
            m8.e_2.d(workerWrapper, 1)
            // Every scheduler in workManagerImpl.e gets e(workSpecId) in list order, after the
            // processor step has finished.
            for (scheduler in workManagerImpl.e as List<m8.g_2>) {
                scheduler.e(workSpecId)
            }
        }

        @JvmStatic
        fun cancelWorkById(id: UUID, workManagerImpl: m8.u_2): a0_2 {
            // The tracer is workManagerImpl.b_3.m and the executor is the a field of
            // workManagerImpl.d after a cast to w8.b; cancelWorkByTag reads both the same way.
            val tracer = workManagerImpl.b_3.m
            val serialTaskExecutor = (workManagerImpl.d as w8.b).a
            // Runs on the serial executor, traced under "CancelWorkById"; variant 10 of aq.w_2
            // carries the id.
            return re.b.s(
                tracer,
                "CancelWorkById",
                serialTaskExecutor,
                aq.w_2(
                    workManagerImpl,
                    10,
                    id
                )
            )
        }

        @JvmStatic
        fun cancelWorkByName(name: String, workManagerImpl: m8.u_2) {
            val workDatabase = workManagerImpl.c
            // Unlike the by-id and by-tag forms, this returns nothing and hands v8.a_2, built with
            // the database, name, manager and 0, straight to workDatabase.o instead of the serial
            // executor.
            workDatabase.o(v8.a_2(workDatabase, name, workManagerImpl, 0))
        }

        @JvmStatic
        fun cancelWorkByTag(tag: String, workManagerImpl: m8.u_2): a0_2 {
            // Despite its name, workManagerImpl2 holds the same b_3.m value that cancelWorkById
            // uses as its tracer.
            val workManagerImpl2 = workManagerImpl.b_3.m
            val frag = "CancelWorkByTag_$tag"
            val schedulerExecutor = (workManagerImpl.d as w8.b).a
            // Same path as cancelWorkById with variant 11 and the tag. The tag is part of the
            // trace name, e.g. "CancelWorkByTag_sync".
            return re.b.s(
                workManagerImpl2,
                frag,
                schedulerExecutor,
                aq.w_2(
                    workManagerImpl,
                    11,
                    tag
                )
            )
        }

        @JvmStatic
        fun addSpacer(modifier: p_2, thickness: Float, color: Long, composer: m_2, changed: Int, defaults: Int) {
            val composerImpl = composer as s_2
            composerImpl.V(75144485)
            var currentModifier = modifier
            var currentThickness = thickness
            var currentColor = color
            val modifierDefault = defaults and 1
            var dirty: Int
            // defaults bits: 1 for modifier, 2 for thickness, 4 for color. A defaulted parameter
            // is flagged without comparing the passed value.
            if (modifierDefault != 0) {
                // Worked case: defaults 1 with changed 0 gives dirty 6, both bits of the modifier
                // slot, without calling g.
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                // When changed holds neither bit of 6, g decides: a modifier that differs adds 4,
                // an equal one adds 2.
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val thicknessDefault = defaults and 2
            if (thicknessDefault != 0) {
                // A defaulted thickness sets both 0x10 and 0x20; a passed one adds 32 when d
                // reports a change and 16 otherwise.
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.d(thickness)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The color gets 256 only when it is not defaulted and f reports a change; a
                // defaulted color always gets 128 here, and f is not called for it.
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.f(color)) 256 else 128)
            }
            // Worked skip: changed 0, defaults 0 and nothing changed give 2 | 16 | 128 = 146, and
            // 146 and 0x93 is 146, so the body is skipped when x() is true. A changed modifier
            // gives 148, which masks to 144 and runs the body.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                // In this branch the passed arguments are kept even where defaults bits are set;
                // only the color bits of dirty are touched.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    if ((defaults and 4) != 0) {
                        // A defaulted color's bits are cleared so the later test compares the
                        // color at runtime.
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    // Otherwise each defaulted argument is swapped for its fallback: o_2.a for the
                    // modifier, r1_2.a for the thickness and e1_2.d(25, composerImpl) for the
                    // color.
                    if (modifierDefault != 0) {
                        currentModifier = o_2.a
                    }
                    if (thicknessDefault != 0) {
                        currentThickness = r1_2.a
                    }
                    if ((defaults and 4) != 0) {
                        r1_2.a
                        t0.f_2.a
                        // The themed color replaces the passed value and its flags are cleared,
                        // for the same reason.
                        currentColor = e1_2.d(25, composerImpl)
                        dirty = dirty and 0x380.inv()
                    }
                }
                composerImpl.q()
                // c_2.a is applied to currentModifier and then c_2.c with the resolved thickness,
                // so a defaulted thickness reaches the layout as well as the drawing.
                val sizedModifier = androidx.compose.foundation.layout.c_2.c(
                    currentModifier.i(androidx.compose.foundation.layout.c_2.a),
                    currentThickness
                )
                // The draw lambda is rebuilt when thickness or color count as changed. Otherwise
                // the remembered lambda keeps its old values.
                val thicknessChanged = (dirty and 0x70) == 32
                // Traced: color bits 256 give 256 xor 384 = 128, and because 256 and 0x180 equals
                // 256 the inner test fails, so colorChanged is true. Bits 128 give 256 and pass
                // both tests, so it is false. Cleared bits 0 give 384, above 256, so
                // f(currentColor) decides. A defaulted thickness leaves 0x30, and 0x30 and 0x70 is
                // 48, never 32.
                val colorChanged = !(
                    ((((dirty and 0x380) xor 0x180) <= 256) || !composerImpl.f(currentColor)) &&
                        (dirty and 0x180) != 256
                    )
                val invalid = thicknessChanged or colorChanged

                // When H() returns l.a, the same value observePermissionOnResume compares as
                // empty, a lambda is built even with no change flag. e0 stores it for later
                // passes.
                var drawLine: Any? = composerImpl.H()
                if (invalid || drawLine === l.a) {
                    drawLine = s1_2(currentThickness, 0, currentColor)
                    composerImpl.e0(drawLine)
                }

                // The remembered object is cast to a one-argument function; anything else stored
                // in that slot throws ClassCastException here.
                o0.b.a(sizedModifier, drawLine as (Any?) -> Unit, composerImpl, 0)
            }

            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // Captures the resolved values together with the original defaults mask.
                endRestartGroup.d = t1_2(currentModifier, currentThickness, currentColor, changed, defaults)
            }
        }

        @JvmStatic
        fun addPaddedSpacer(modifier: p_2, thickness: Float, color: Long, composer: m_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.V(-1534852205)
            // With no dirty value of its own, the skip test reads the caller's changed directly:
            // changed 146 with x() true skips, and any other masked value draws.
            if ((changed and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                // There are no defaults to reset, so N() is the only effect of this branch and the
                // passed arguments are used either way.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                }
                composerImpl.q()

                // The modifier gets c_2.b and then c_2.m with thickness, where addSpacer uses
                // c_2.a and c_2.c.
                val sizedModifier = androidx.compose.foundation.layout.c_2.m(
                    modifier.i(androidx.compose.foundation.layout.c_2.b),
                    thickness
                )
                // Rebuilt whenever thickness or color differ from the previous composition.
                // Variant 1, where addSpacer uses 0.
                val invalid = composerImpl.d(thickness) or composerImpl.f(color)
                // As in addSpacer, finding l.a in the slot forces a fresh lambda on the first
                // pass.
                var drawLine: Any? = composerImpl.H()
                if (invalid || drawLine === l.a) {
                    drawLine = s1_2(thickness, 1, color)

                    composerImpl.e0(drawLine)
                }

                o0.b.a(sizedModifier, drawLine as (Any?) -> Unit, composerImpl, 0)
            }

            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // u1_2 receives the arguments exactly as passed, together with changed.
                endRestartGroup.d = u1_2(modifier, thickness, color, changed)
            }
        }

        @JvmStatic
        fun observePermissionOnResume(
            permissionState: eb.a_2,
            lifecycleEvent: Lifecycle.Event,
            composer: m_2,
            changed: Int
        ) {
            var event = lifecycleEvent
            val composerImpl = composer as s_2
            composerImpl.V(-1770945943)
            // 0x30 marks the event parameter static, so only permissionState is compared.
            val dirty = (if (composerImpl.g(permissionState)) 4 else 2) or changed or 0x30
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The passed event is replaced; the observer is always built for ON_RESUME.
                event = Lifecycle.Event.ON_RESUME
                composerImpl.T(-2101357749)
                var observer: Any? = composerImpl.H()
                val empty = l.a
                // The observer is rebuilt when permissionState changed (4 in its slot).
                if ((dirty and 0xe) == 4 || observer === empty) {
                    // g_2 receives ON_RESUME, 0 and permissionState. Storing it with e0 keeps one
                    // observer instance across recompositions until permissionState changes.
                    observer = g_2(event, 0, permissionState)
                    composerImpl.e0(observer)
                }
                // The stored value must implement LifecycleEventObserver, which b0_2 aliases, or
                // this cast throws.
                val lifecycleObserver = observer as b0_2
                composerImpl.p(false)
                // The lifecycle comes from the LifecycleOwner read through composerImpl.k(y4.b.a);
                // a value of another type throws ClassCastException.
                val lifecycle = (composerImpl.k(y4.b.a) as d0_2).lifecycle
                composerImpl.T(-2101338711)
                // The effect is recreated when either the lifecycle or the observer instance
                // differs.
                val invalid = composerImpl.i(lifecycle) or composerImpl.i(lifecycleObserver)
                var effect: Any? = composerImpl.H()
                if (invalid || effect === empty) {
                    // unnamed.e_2 is built with the lifecycle, 6 and the observer, so a new
                    // observer from the first slot also forces a new effect here.
                    effect = unnamed.e_2(lifecycle, 6, lifecycleObserver)
                    composerImpl.e0(effect)
                }
                val disposableEffect = effect as (Any?) -> Any?
                composerImpl.p(false)
                q0_2.b(lifecycle, lifecycleObserver, disposableEffect, composerImpl)
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // Gets the event as it stands, which is the passed one if the body was skipped.
                endRestartGroup.d = am.p_2(changed, 2, permissionState, event)
            }
        }
}

// Material's side-sheet edge formulas, once SideSheetHelpers' own members; they read the behavior's private fields.
class SideSheetHelpersSheetDelegate(behavior: SideSheetBehavior<*>, side: Int) {
    /**
     * Any value other than 0 takes the else branch in all three methods, so 1 and 5 behave the
     * same.
     */
    @JvmField
    val mode: Int = side

    @JvmField
    val behavior: SideSheetBehavior<*> = behavior

    fun getViewOffset(view: View): Int {
        // Worked case: mode 0 with view.right 300 and behavior.o 16 gives 316; mode 1 with
        // view.left 40 gives 24.
        return when (this.mode) {
            0 -> {
                // Mode 0 measures from the right edge plus behavior.o, other modes from the left
                // edge minus it.
                view.right + behavior.o
            }
            else -> {
                view.left - behavior.o
            }
        }
    }

    fun getMaxSize(): Int {
        // Worked case: mode 0 with n = -20 and o = 8 sums to -12, so 0 is returned; mode 1 with m
        // = 400, l = 100 and o = 16 gives 284.
        return when (this.mode) {
            0-> {
                // Both forms are clamped at 0, so the result is never negative.
                Math.max(0, this.behavior.n + this.behavior.o)
            }
            else -> {
                Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o)
            }
        }
    }

    fun getMinOffset(): Int {
        // Unlike getMaxSize, neither branch is clamped: mode 0 with l = 100 and o = 16 gives -116,
        // and other modes return m as it stands.
        return when (this.mode) {
            0 -> {
                -this.behavior.l - this.behavior.o
            }
            else -> {
                this.behavior.m
            }
        }
    }
}
