/*
 * Runs one of several jobs selected by kind, with the untyped task and factory fields cast to
 * whatever that branch expects. The jobs cover unregistering a network callback, billing error
 * replies, Task continuations and listener delivery, running a Callable into a ResultTask,
 * draining a SequentialExecutor queue, resuming suspended calls, batching a LimitedTaskQueue,
 * posting mapped state and chaining a SerialTaskExecutor. A kind paired with objects of the wrong
 * type fails with ClassCastException only when run. Kinds 10 and 13 overwrite task while running,
 * and toString reads it for kind 10.
 */
package app.tasks

import android.support.v4.media.session.a_2
import cancellation.CancelHelpers
import com.android.billingclient.api.a1_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import consent.ConsentActionFactory
import dispatching.ExceptionHandling
import dispatching.SuspendedCall
import futures.PendingFuture
import limiting.LimitedTaskQueue
import looper.LooperDispatcher
import sequential.SequentialExecutor
import serial.SerialTaskExecutor
import servicestate.ServiceStateCompanion
import settings.SettingsViewModel
import tasksupport.ContinuationCompletion
import tasksupport.ListenerCompletion
import tasksupport.ResultTask
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.logging.Level

class TaskCallbackRunnable : Runnable {

    /**
     * Mutable because the queue-draining kinds store the runnable currently being executed here.
     */
    var task: Any?
    val factory: Any?

    // Selects which of the merged behaviours run() performs.
    val kind: Int

    constructor(kind: Int, task: Any?, factory: Any?, flag: Boolean) {
        this.kind = kind
        this.task = task
        this.factory = factory
    }

    /**
     * Same fields as the first constructor, but takes factory first and has no flag.
     */
    constructor(factory: Any?, kind: Int, task: Any?) {
        this.kind = kind
        this.factory = factory
        this.task = task
    }

    /**
     * The worker starts with no task; workOffQueue fills it with each runnable it polls.
     */
    constructor(factory: SequentialExecutor) {
        kind = 10
        this.factory = factory
        this.task = null
    }

    /**
     * Reads and invokes the listener while holding the primary lock, so both happen under the same
     * lock; a null listener means nothing is delivered.
     */
    private fun notifySuccess() {
        synchronized((factory as ListenerCompletion).primary) {
            val listener = (factory as ListenerCompletion).listener as OnSuccessListener<Any?>?
            if (listener != null) {
                listener.onSuccess((task as Task<*>).i())
            }
        }
    }

    /**
     * On an Error the executor is set back to state 1 before rethrowing; left at 4, every later
     * worker would see 4 in workOffQueue and return without draining the queue.
     */
    private fun runWorker() {
        try {
            workOffQueue()
        } catch (error: Error) {
            synchronized((factory as SequentialExecutor).queue) {
                (factory as SequentialExecutor).state = 1
            }
            throw error
        }
    }

    /**
     * The mapper runs under the lock, so current and mapped are compared and stored together.
     */
    private fun publishMapped() {
        synchronized((factory as ServiceStateCompanion).lock) {
            val mapped = (factory as ServiceStateCompanion).mapper.apply(task)
            val state = factory as ServiceStateCompanion
            val current = state.currentValue
            // A value is posted only when it changes: null to "A" posts, "A" to "B" or to null
            // posts, "A" to an equal "A" and null to null post nothing.
            if (current == null && mapped != null) {
                state.currentValue = mapped
                state.output.postValue(mapped)
            } else if (current != null && current != mapped) {
                val target = factory as ServiceStateCompanion
                target.currentValue = mapped
                target.output.postValue(mapped)
            }
        }
    }

    /**
     * Drains the executor's queue on the calling thread until it is empty, running each runnable
     * outside the lock so submitters are not blocked while it runs.
     */
    fun workOffQueue() {
        var started = false
        var interrupted = false
        try {
            while (true) {
                synchronized((factory as SequentialExecutor).queue) {
                    // Only the first pass claims the executor; state 4 means another worker
                    // already owns it, so this one exits and leaves the draining to that worker.
                    if (!started) {
                        val executor = factory as SequentialExecutor
                        if (executor.state == 4) {
                            return
                        }
                        // workerRunCount is raised once per worker that actually claims the queue,
                        // not once per task.
                        executor.workerRunCount += 1L
                        executor.state = 4
                        started = true
                    }
                    // Polling and marking the executor idle happen under the same lock, so a
                    // runnable enqueued concurrently either gets polled here or finds state 1.
                    task = (factory as SequentialExecutor).queue.poll() as Runnable?
                    if (task == null) {
                        (factory as SequentialExecutor).state = 1
                        return
                    }
                }
                // Clears the thread's interrupt flag before each runnable so one runnable's
                // interrupt does not reach the next; the flags are collected and restored in the
                // finally below.
                interrupted = interrupted or Thread.interrupted()
                try {
                    (task as Runnable).run()
                } catch (e: RuntimeException) {
                    // A RuntimeException is logged and the loop goes on to the next runnable; an
                    // Error escapes to runWorker.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e)
                } finally {
                    // Cleared after every run so toString reports the state instead of a finished
                    // runnable.
                    task = null
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                (factory as Connection).connectivityManager
                    .unregisterNetworkCallback(task as NetworkChangeCallback)
            }

            // Kinds 1 and 2 differ only in the second code given to D (7 versus 13) and in the
            // receiver that gets the same a1_2.l value.
            1 -> {
                val billingClient = task as com.android.billingclient.api.d_2
                val result = a1_2.l
                billingClient.D(24, 7, result)
                (factory as com.revenuecat.purchases.google.usecase.c_2)
                    .b(result, ArrayList())
            }

            2 -> {
                val billingClient = task as com.android.billingclient.api.d_2
                val result = a1_2.l
                billingClient.D(24, 13, result)
                (factory as com.revenuecat.purchases.google.usecase.b)
                    .a(result, null)
            }

            3 -> {
                val source = task as Task<Any?>
                // When source.k() is true the continuation is skipped and the result task is
                // cancelled.
                if (source.k()) {
                    (factory as ContinuationCompletion).resultTask.setCanceled()
                } else {
                    val result: Any?
                    try {
                        result = (factory as ContinuationCompletion).continuation.then(source)
                    } catch (e: RuntimeExecutionException) {
                        // A RuntimeExecutionException is unwrapped to its cause when that cause is
                        // an Exception; otherwise the wrapper itself becomes the failure.
                        if (e.cause is Exception) {
                            (factory as ContinuationCompletion).resultTask.setException(e.cause as Exception)
                            return
                        }
                        (factory as ContinuationCompletion).resultTask.setException(e)
                        return
                    } catch (e: Exception) {
                        (factory as ContinuationCompletion).resultTask.setException(e)
                        return
                    }
                    (factory as ContinuationCompletion).resultTask.setResult(result)
                }
            }

            // Here the continuation returns another Task, and its outcome is forwarded to the
            // completion through e, c and a instead of being set directly.
            4 -> {
                val next = try {
                    (factory as ContinuationCompletion)
                        .continuation.then(task as Task<Any?>) as Task<*>?
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        (factory as ContinuationCompletion).resultTask.setException(e.cause as Exception)
                        return
                    }
                    (factory as ContinuationCompletion).resultTask.setException(e)
                    return
                } catch (e: Exception) {
                    (factory as ContinuationCompletion).resultTask.setException(e)
                    return
                }

                // A null Task is reported through onFailure as a NullPointerException rather than
                // thrown.
                if (next == null) {
                    (factory as ContinuationCompletion).onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val executor = TaskExecutors.b
                    next.e(executor, factory as ContinuationCompletion)
                    next.c(executor, factory as ContinuationCompletion)
                    next.a(executor, factory as ContinuationCompletion)
                }
            }

            // The completion listener is called under the primary lock and skipped when null.
            5 -> {
                synchronized((factory as ListenerCompletion).primary) {
                    ((factory as ListenerCompletion).listener as OnCompleteListener<Any?>?)
                        ?.onComplete(task as Task<Any?>)
                }
            }

            6 -> {
                synchronized((factory as ListenerCompletion).primary) {
                    val listener = (factory as ListenerCompletion).listener as OnFailureListener?
                    if (listener != null) {
                        val ex = (task as Task<*>).h()
                        // Throws NullPointerException if h() returned null, so onFailure is never
                        // given null.
                        Preconditions.checkNotNull(ex)
                        listener.onFailure(ex)
                    }
                }
            }

            7 -> notifySuccess()
            // The primary field holds the SuccessContinuation here; unlike kinds 3 and 4, a
            // CancellationException becomes onCanceled instead of a failure.
            8 -> {
                val next = try {
                    ((factory as ListenerCompletion).primary as SuccessContinuation<Any?, Any?>)
                        .then((task as Task<*>).i()) as Task<*>?
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        (factory as ListenerCompletion).onFailure(e.cause as Exception)
                        return
                    }
                    (factory as ListenerCompletion).onFailure(e)
                    return
                } catch (e: CancellationException) {
                    (factory as ListenerCompletion).onCanceled()
                    return
                } catch (e: Exception) {
                    (factory as ListenerCompletion).onFailure(e)
                    return
                }

                if (next == null) {
                    (factory as ListenerCompletion).onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val executor = TaskExecutors.b
                    next.e(executor, factory as ListenerCompletion)
                    next.c(executor, factory as ListenerCompletion)
                    next.a(executor, factory as ListenerCompletion)
                }
            }

            // Exceptions are stored as thrown; any other Throwable, such as an Error, is wrapped
            // in RuntimeException so setException always receives an Exception.
            9 -> {
                try {
                    (task as ResultTask).setResult((factory as Callable<*>).call())
                } catch (e: Exception) {
                    (task as ResultTask).setException(e)
                } catch (e: Throwable) {
                    (task as ResultTask).setException(RuntimeException(e))
                }
            }

            10 -> runWorker()

            11 -> {
                val future = task as PendingFuture
                // A cancelled future cancels the suspended call instead of resuming it.
                if (future.isCancelled) {
                    CancelHelpers.cancel(factory as SuspendedCall)
                } else {
                    try {
                        (factory as SuspendedCall)
                            .resumeWith(SettingsViewModel.getUninterruptibly(future))
                    } catch (e: ExecutionException) {
                        // The ExecutionException is unwrapped so the caller resumes with the
                        // original failure; a missing cause throws NullPointerException.
                        val cause = e.cause!!
                        (factory as SuspendedCall)
                            .resumeWith(Result.failure(cause))
                    }
                }
            }

            12 -> {
                (task as SuspendedCall).resumeUndispatched(factory as LooperDispatcher)
            }

            13 -> {
                // n is never reset, so once 16 tasks have run the dispatch check is made after
                // every later task.
                var n = 0
                while (true) {
                    try {
                        (task as Runnable).run()
                    } catch (err: Throwable) {
                        ExceptionHandling.handleException(err, ConsentActionFactory.EMPTY_CONTEXT)
                    }

                    // The loop ends when the queue has no more work, returning without a further
                    // dispatch.
                    val newTask = (factory as LimitedTaskQueue).nextTask() ?: return
                    task = newTask

                    // After 16 tasks in a row, give the dispatcher a chance to run other work.
                    if (++n >= 16) {
                        // On break, task already holds the fetched but unrun runnable, so the
                        // re-dispatched run executes it first.
                        if ((factory as LimitedTaskQueue).dispatcher.isDispatchNeeded(factory as LimitedTaskQueue)) break
                    }
                }
                (factory as LimitedTaskQueue).dispatcher.dispatch(factory as LimitedTaskQueue, this)
            }

            14 -> publishMapped()
            else -> {
                // scheduleNext runs in finally under the executor's lock, so the chain moves on
                // even when this runnable throws.
                try {
                    (factory as Runnable).run()
                } finally {
                    synchronized((task as SerialTaskExecutor).lock) { (task as SerialTaskExecutor).scheduleNext() }
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // For the worker kind the text shows the running runnable, or when idle the executor
            // state formatted through a_2.z.
            10 -> {
                val running = task as Runnable?
                if (running != null) {
                    "SequentialExecutorWorker{running=${running}}"
                } else {
                    val state = (factory as SequentialExecutor).state
                    "SequentialExecutorWorker{state=${
                        a_2.z(state)
                    }}"
                }
            }

            else -> super.toString()
        }
    }
}
