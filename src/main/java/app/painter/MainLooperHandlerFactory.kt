/*
 * Creates a new Handler bound to the main thread's looper on each call.
 */
package app.painter

import android.os.Handler
import android.os.Looper

object MainLooperHandlerFactory : () -> Handler {
    override fun invoke(): Handler =
        Handler(Looper.getMainLooper())
}
