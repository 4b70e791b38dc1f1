package app.analytics2

import android.view.View
import com.facebook.internal.n0
import app.views.ViewUtils
import app.events.ViewLoggingRunnable
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale
import org.json.JSONObject
import belvera.CrashTracker

/**
 * Wraps an existing click listener to also run post-click logging logic.
 *
 * It captures a root view and a target view to build a JSON hierarchy for analytics, then forwards
 * the click to the original listener (if any) before emitting an event.
 *
 * @param targetView The view being augmented with this listener.
 * @param rootView The root view used to compute the JSON hierarchy.
 * @param screenName The screen/context name used in analytics payloads.
 */
internal class ClickLoggingListener(targetView: View, rootView: View, screenName: String) : View.OnClickListener {
    companion object {
        val loggedViews = HashSet<Any>()
    }

    /**
     * Captured once at construction; a listener set on the view later is not forwarded to.
     */
    private val originalListener = ViewUtils.getExistingOnClickListener(targetView)
    /**
     * Held weakly so this listener does not keep the view hierarchy alive after the screen is
     * gone.
     */
    private val rootViewRef = WeakReference(rootView)
    private val targetViewRef = WeakReference(targetView)
    /**
     * Lowercased before replacing so "Activity" is matched too, e.g. "MainActivity" becomes
     * "main".
     */
    private val screenName = screenName.lowercase(Locale.getDefault()).replace("activity", "")

    private fun logClick() {
        if (CrashTracker.isTracked(this)) return

        try {
            // Returns silently if either view has already been collected.
            val rootView = rootViewRef.get() ?: return
            val targetView = targetViewRef.get() ?: return

            try {
                val interactionKey = getInteractionKey(targetView)
                val clickedText = ClickTextResolver.resolve(targetView, interactionKey) ?: return
                // A null text or a filtered click ends logging before any JSON is built.
                if (ClickFilter.shouldIgnore(clickedText, interactionKey)) return

                val viewJson = getViewJson(rootView, targetView)
                val paramsJson = JSONObject().apply {
                    put("view", viewJson)
                    put("screenname", screenName)
                }

                // Checked again right before dispatch, after the data has been collected.
                if (!CrashTracker.isTracked(this@ClickLoggingListener)) {
                    try {
                        n0.L(ViewLoggingRunnable(paramsJson, interactionKey, this, clickedText))
                    } catch (t: Throwable) {
                        CrashTracker.reportCrash(this, t)
                    }
                }
            } catch (e: Exception) {
                // Failures while collecting the click data are ignored
            }
        } catch (t: Throwable) {
            CrashTracker.reportCrash(this, t)
        }
    }

    override fun onClick(v: View) {
        if (CrashTracker.isTracked(this)) return

        try {
            if (!CrashTracker.isTracked(this)) {
                try {
                    // The original listener runs first; if it throws, logging is skipped for this
                    // click.
                    originalListener?.onClick(v)
                    logClick()
                } catch (t: Throwable) {
                    CrashTracker.reportCrash(this, t)
                }
            }
        } catch (t: Throwable) {
            CrashTracker.reportCrash(this, t)
        }
    }
}
