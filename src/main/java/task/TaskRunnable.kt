/*
 * Runs one job chosen by mode, taking its inputs from four untyped slots cast to the types that
 * mode needs. Mode 0 blocks until a TaskCompletionSource's task finishes, then passes its result,
 * with context, config and callback, to a TaskResultHandler held in target. Other modes run a
 * block inside an optional trace section, then post SUCCESS or a FailureState to a live data and
 * set the same outcome on a completer.
 */
package task

import android.content.Context
import android.os.Trace
import androidx.lifecycle.MutableLiveData as m0_2
import androidx.lifecycle.MutableLiveData as s0_2
import callback.TaskCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import completer.Completer
import operation.FailureState
import operation.OperationStates
import result.TaskResult
import tracing.TraceUtils
import java.util.concurrent.ExecutionException

/**
 * Runs one of two jobs, picked by [mode]: mode 0 hands a finished task's result
 * to a [TaskResultHandler]; any other mode runs a traced block and reports
 * success or failure to a live data and a completer.
 */
public class TaskRunnable(
    private val target: Any,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val taskCompletionSource = this.first as TaskCompletionSource<*>
                val context = this.second as Context
                val config = this.third as TaskConfig
                val callback = this.fourth as TaskCallback
                try {
                    (this.target as TaskResultHandler).handle(context, Tasks.await(taskCompletionSource.task) as TaskResult, config, callback)
                } catch(e: InterruptedException) {
                    // Interruption and task failure are rethrown unchecked because run cannot
                    // declare checked exceptions; the handler is not called in either case.
                    throw RuntimeException(e)
                } catch(e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                val label = this.first as String
                val block = this.second as () -> Any?
                val liveData: m0_2<Any?> = this.third as s0_2<Any?>
                val completer = this.fourth as Completer<Any?>
                // Read once so beginSection and endSection stay paired even if the setting changes
                // while the block runs.
                val tracingEnabled = TraceUtils.isEnabled()
                try {
                    if (tracingEnabled) {
                        Trace.beginSection(TraceUtils.sectionLabel(label))
                    }
                    try {
                        // The block's return value is dropped; only whether it throws decides the
                        // outcome.
                        block()
                        val success = OperationStates.SUCCESS
                        liveData.postValue(success)
                        completer.set(success)
                    } catch(e: Throwable) {
                        liveData.postValue(FailureState(e))
                        completer.setException(e)
                    }
                } finally {
                    // In finally so the section is closed even if posting or completing throws.
                    if (tracingEnabled) {
                        Trace.endSection()
                    }
                }
            }
        }
    }
}
