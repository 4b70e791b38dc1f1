/*
 * Reaches into Compose's main dispatcher by reflection and reposts its pending dispatch. A
 * trampoline dispatch goes to the handler, and a frame dispatch goes to the choreographer.
 */
package ee.evralor.security

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is one for the process, and so for
 * every test of a Robolectric run, while Robolectric empties the main looper after each test. When
 * a test ends with a dispatch posted but not yet run, the dispatcher keeps waiting for it and no
 * later composition updates (a screen stays blank). [unstick], before a test composes, posts that
 * dispatch again, on the looper and for the next frame.
 */
object ComposeMain {
    fun unstick() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        // Reads private fields by name, so a renamed field in Compose makes getDeclaredField throw
        // NoSuchFieldException.
        fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // One callback object serves both paths: it is cast to Runnable for the handler and to
        // FrameCallback for the choreographer.
        val callback = field("dispatchCallback").get(dispatcher)
        // Only a dispatch that the dispatcher believes is scheduled gets reposted; with neither
        // flag set, nothing happens.
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
            (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
        }
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
            (field("choreographer").get(dispatcher) as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}
