/*
 * Packs one of many deferred tasks into a Runnable, with the task chosen by an integer kind, so it
 * can run later on whatever thread or loop it is handed to. The payload and target slots are
 * untyped and cast inside run according to kind, so each kind must be built with the matching
 * object types. Branches cover Google Play services measurement, sign-in and error-resolution
 * steps, and bridging futures and throwables into coroutine continuations. Others cover work
 * scheduling and constraint tracking, and the settling loop of a swipe-to-dismiss view. Only kind
 * 7 reads dismiss, and only kind 10 changes what toString returns.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.widget.i2_2
import apiclient.FailedConnection
import com.google.android.gms.analytics.zzh
import com.google.android.gms.analytics.zzr
import com.google.android.gms.analytics.zzs
import com.google.android.gms.analytics.zzt
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.zact
import com.google.android.gms.common.api.internal.zap
import com.google.android.gms.common.internal.IAccountAccessor
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.zzw
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzju
import com.google.android.gms.measurement.internal.zznj
import com.google.android.gms.measurement.internal.zzog
import com.google.android.gms.measurement.internal.zzou
import com.google.android.gms.signin.internal.zak
import com.google.android.material.behavior.SwipeDismissBehavior
import concurrent.FutureUtils
import constraints.ConstraintListeners
import delay.DelayedWorkScheduler
import executor.TaskRunner
import foreground.ForegroundDispatcher
import future.ObservableFuture
import ids.WorkIds
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import task.TaskCallback
import util.StringHelpers
import work.WorkLogger
import workspec.WorkSpecEntry

/**
 * Each instance performs one fixed action: kind, payload and target never change after
 * construction, so running it again repeats the same action.
 */
class DispatchRunnable : Runnable {
    /** Selects which action [run] performs. */
    val kind: Int
    /**
     * Meaning depends on kind, for example a future, a view, a callback or a work-spec id. The
     * target is the object acted on or resumed.
     */
    val payload: Any?
    val target: Any?
    /** Kind 7: whether the listener hears of the dismissal once settling ends. */
    private var dismiss = false

    /**
     * Argument order is kind, payload, target.
     */
    constructor(kind: Int, payload: Any?, target: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Here target comes first and kind second; using the wrong constructor swaps payload and
     * target.
     */
    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Always builds kind 7 and is the only constructor that sets dismiss.
     */
    constructor(swipeDismissBehavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) {
        this.kind = 7
        this.target = swipeDismissBehavior
        this.payload = view
        this.dismiss = flag
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        when (this.kind) {
            0 -> {
                val measurement = (this.target as AppMeasurementDynamiteService).a.p
                zzic.e(measurement)
                measurement.u(this.payload as TaskCallback)
                return
            }
            1 -> {
                val measurementService = (this.target as zznj).c
                measurementService.f()
                // Acts only while d is non-null and clears it first, so a repeated disconnect
                // notice logs once and then does nothing.
                if (measurementService.d != null) {
                    measurementService.d = null
                    measurementService.i().n.a(this.payload as ComponentName, "Disconnected from device MeasurementService")
                    measurementService.f()
                    measurementService.s()
                }
                return
            }
            2 -> {
                val zzouVar = this.payload as zzou
                zzouVar.h0()
                zzouVar.zzl().f()
                // The list p is created on first use; the target runnable is appended, and j0 is
                // called after every append.
                if (zzouVar.p == null) {
                    zzouVar.p = ArrayList()
                }
                zzouVar.p.add(this.target as Runnable)
                zzouVar.j0()
                return
            }
            3 -> {
                val future = this.payload as ObservableFuture<*>
                // Bridges a future to a suspended coroutine. A cancelled future cancels the
                // continuation, otherwise the future's value resumes it. An ExecutionException is
                // unwrapped, so the coroutine sees the original cause rather than the wrapper.
                val cancelled = future.isCancelled
                val continuation = this.target as CancellableContinuation<Any?>
                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(FutureUtils.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        continuation.resumeWith(Result.failure(e.cause!!))
                    }
                }
                return
            }
            4 -> {
                val zzhVar = this.payload as zzh
                zzhVar.a.a(zzhVar)
                // Listeners come from a CopyOnWriteArrayList, so the loop walks a snapshot and
                // additions during notification do not disturb it.
                for (listener in (this.target as zzr).b as CopyOnWriteArrayList<zzs>) {
                    listener.c()
                }
                Preconditions.g("deliver should be called from worker thread")
                Preconditions.a("Measurement must be submitted", zzhVar.c)
                val transports = zzhVar.h
                if (!transports.isEmpty()) {
                    // Transports are de-duplicated by URI: each distinct URI gets the measurement
                    // once, from the first transport in list order that reports it. For A, B, C
                    // where A and C share a URI, A and B deliver and C is skipped.
                    val seenUris = HashSet<Uri>()
                    for (zztVar in transports as ArrayList<zzt>) {
                        val uri = zztVar.d()
                        if (!seenUris.contains(uri)) {
                            seenUris.add(uri)
                            zztVar.a(zzhVar)
                        }
                    }
                }
                return
            }
            5 -> {
                val zakVar = this.payload as zak
                val connectionResult = zakVar.b
                val success = connectionResult.isSuccess
                val zactVar = this.target as zact
                // A failed connection is reported as is. A successful one still needs the resolve
                // result to succeed before an account accessor is built. Every path, including the
                // early return below, ends with zactVar.f.h().
                if (success) {
                    val resolveResponse = zakVar.c
                    Preconditions.h(resolveResponse)
                    val resolveResult = resolveResponse.c
                    if (!resolveResult.isSuccess) {
                        val text = resolveResult.toString()
                        // This exit reports the resolve failure, not the connection result, which
                        // succeeded.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + text, Exception())
                        zactVar.g.reportFailure(resolveResult)
                        zactVar.f.h()
                        return
                    }
                    val signInCallback = zactVar.g
                    val iBinder = resolveResponse.b
                    var accessor: IAccountAccessor? = null
                    if (iBinder != null) {
                        // A local IAccountAccessor in this process is used directly; otherwise a
                        // zzw is built over the binder with the same interface descriptor.
                        val localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        accessor = if (localInterface is IAccountAccessor) localInterface
                        else zzw(iBinder, "com.google.android.gms.common.internal.IAccountAccessor")
                    }
                    val scopes = zactVar.d
                    // Accessor and scopes are stored on the callback even when it is not yet
                    // connected, and the remote service is requested only if it is. A missing
                    // accessor or scope set is reported as ConnectionResult(4).
                    if (accessor != null && scopes != null) {
                        signInCallback.accountAccessor = accessor
                        signInCallback.scopes = scopes
                        if (signInCallback.connected) {
                            signInCallback.client.getRemoteService(accessor, scopes)
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                        signInCallback.reportFailure(ConnectionResult(4))
                    }
                } else {
                    zactVar.g.reportFailure(connectionResult)
                }
                zactVar.f.h()
                return
            }
            6 -> {
                if (!(this.target as zap).a) {
                    return
                }
                val connectionResult = (this.payload as FailedConnection).result
                if (!connectionResult.hasResolution()) {
                    // The failure is shown to the user as the error's own dialog.
                    GoogleApiAvailability.getInstance().showErrorDialogFragment((this.target as zap).b(), connectionResult.errorCode, 0)
                    return
                }
                val lifecycleCallback: LifecycleCallback = this.target as zap
                val activity = lifecycleCallback.b()
                // With a resolution, the pending intent and failing client id go to
                // GoogleApiActivity, started for result with request code GoogleApiActivity.b and
                // notify_manager set to false.
                val pendingIntent = connectionResult.resolution
                Preconditions.h(pendingIntent)
                val clientId = (this.payload as FailedConnection).clientId
                val requestCode = GoogleApiActivity.b
                val intent = Intent(activity, GoogleApiActivity::class.java)
                intent.putExtra("pending_intent", pendingIntent)
                intent.putExtra("failing_client_id", clientId)
                intent.putExtra("notify_manager", false)
                activity.startActivityForResult(intent, requestCode)
                return
            }
            7 -> {
                val dragHelper = (this.target as SwipeDismissBehavior<*>).a
                // The runnable re-posts itself once per animation frame while settling continues.
                // It stops when there is no drag helper or settling has finished, and then reports
                // a dismissal to the behaviour's listener.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    (this.payload as View).postOnAnimation(this)
                } else if (dismiss) {
                    (this.target as SwipeDismissBehavior<*>).listener?.onDismiss(this.payload as View)
                }
                return
            }
            8 -> {
                // resumeUndispatched resumes in the current thread, skipping dispatch, when the
                // continuation's dispatcher is the one in payload; with any other dispatcher it
                // resumes in its usual mode.
                with(this.target as CancellableContinuation<Unit>) {
                    (payload as CoroutineDispatcher).resumeUndispatched(Unit)
                }
                return
            }
            9 -> {
                WorkLogger.get()
                // The single work spec is wrapped in an array because schedule takes a vararg.
                val workSpecs = arrayOf(this.payload as WorkSpecEntry)
                (this.target as DelayedWorkScheduler).scheduler.schedule(*workSpecs)
                return
            }
            10 -> {
                val callback = this.target as TaskCallback
                val future = this.payload as ObservableFuture<*>
                try {
                    // Failures split two ways: an ExecutionException hands its cause to onFailure,
                    // and any other throwable hands itself. Both return before the success steps
                    // below.
                    android.support.v4.media.session.c_2.r(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }
                val zzjuVar = callback.service as zzju
                zzjuVar.f()
                // After complete, the service's i and j are set to false and 1, the trigger URI is
                // logged and G is called last.
                callback.complete()
                zzjuVar.i = false
                zzjuVar.j = 1
                val logger = zzjuVar.i()
                val trigger = callback.trigger as zzog
                logger.m.a(trigger.a, "Successfully registered trigger URI")
                zzjuVar.G()
                return
            }
            11 -> {
                val foregroundDispatcher = this.target as ForegroundDispatcher
                val processor = foregroundDispatcher.workManager.processor
                val workSpecId = this.payload as String
                // Only the processor lock is held for the lookup, and it is released before the
                // dispatcher lock is taken, so this branch never holds both at once.
                val workSpec = synchronized(processor.lock) {
                    processor.getRunningWorker(workSpecId)?.workSpec
                }
                // Only a running worker whose spec has constraints is tracked; an unknown id or a
                // constraint-free spec does nothing. Both maps are keyed by the generational id
                // and filled under the dispatcher lock, so the spec and its listening job appear
                // together to other holders of that lock.
                if (workSpec != null && workSpec.hasConstraints()) {
                    synchronized(foregroundDispatcher.lock) {
                        foregroundDispatcher.workSpecsById.put(WorkIds.generationalId(workSpec), workSpec)
                        val job = ConstraintListeners.listen(
                            foregroundDispatcher.constraintsTracker,
                            workSpec,
                            (foregroundDispatcher.taskExecutor as TaskRunner).taskDispatcher,
                            foregroundDispatcher,
                        )
                        foregroundDispatcher.trackedJobs.put(WorkIds.generationalId(workSpec), job)
                    }
                }
                return
            }
            else -> {
                (this.payload as Continuation<Any?>).intercepted().resumeWith(Result.failure(this.target as Throwable))
                // Any kind outside 0 to 11 takes the else above: the target throwable resumes the
                // payload continuation as a failure. intercepted() sends that resume through the
                // continuation's dispatcher instead of running it inline here.
                return
            }
        }
    }

    override fun toString(): String {
        // Only kind 10 gets a custom description naming its TaskCallback; every other kind uses
        // the default Object form.
        if (this.kind != 10) {
            return super.toString()
        }
        val helper = StringHelpers.toStringHelper(this)
        // A new i2_2 holder carrying the callback is linked from the helper's current e and then
        // becomes e, before the helper renders.
        val valueHolder = i2_2(14, false)
        (helper.e as i2_2).d = valueHolder
        helper.e = valueHolder
        valueHolder.c = this.target as TaskCallback
        return helper.toString()
    }
}
