/*
 * Runs one of many deferred actions, chosen by an integer code, so that one Runnable class can be
 * posted for unrelated callbacks. The code and the object it acts on are both fixed at
 * construction. run() casts that object to the type its code expects, then either calls a handler
 * on it or runs inline logic. A target of the wrong type fails the cast with ClassCastException,
 * and any code outside 0 to 25 is handled as a list.
 */
package app.dispatch4

import analytics.ClickLogHelper
import analytics.ClickLogTask
import app.analytics2.ClickLoggingListener
import analytics.ViewInspector
import android.app.Activity
import android.net.Network
import android.webkit.WebView
import app.util5.Preconditions2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ca
import com.inmobi.media.I6
import com.inmobi.media.Ic
import com.inmobi.media.J2
import com.inmobi.media.K1
import com.inmobi.media.K9
import com.inmobi.media.N
import com.inmobi.media.O0
import com.inmobi.media.P
import com.inmobi.media.S2
import com.inmobi.media.a2_2
import com.inmobi.media.cd_2
import com.inmobi.media.d4_2
import com.inmobi.media.dd_2
import com.inmobi.media.f1_2
import com.inmobi.media.j1_2
import com.inmobi.media.k_2
import com.inmobi.media.n0
import com.inmobi.media.o0_2
import com.inmobi.media.q1_2
import com.inmobi.media.s1_2
import com.inmobi.media.u2_2
import belvera.CrashTracker
import org.json.JSONObject
import sheet.SettleTask
import stream.StreamHolder
import stream.StreamState
import viewfilter.ViewFilter
import viewtree.ViewHierarchy
import java.util.ArrayList

class TaskDispatcher(kind: Int, target: Any?) : Runnable {
  /**
   * Selects the branch in run(). For example, 5 runs the side-sheet settle logic and 99 falls
   * through to the list handler.
   */
  @JvmField val kind: Int = kind
  /**
   * Object given to the selected branch. The type it must have depends on kind and is only checked
   * when run() casts it.
   */
  @JvmField val target: Any? = target

  override fun run() {
    when (kind) {
      0 -> (target as CarouselLayoutManager).n0()
      1 ->
        run {
          // Runs only while the stream is in Backoff. The state is moved to Initial before
          // start(), and the stream is checked to be started afterwards.
          val streamHolder = target as StreamHolder
          val state = streamHolder.state
          Preconditions2.checkState(state == StreamState.Backoff, "State should still be backoff but was %s", state)
          streamHolder.state = StreamState.Initial
          streamHolder.start()
          Preconditions2.checkState(streamHolder.isStarted(), "Stream should have started")
        }
      2 ->
        run {
          val task = target as ClickLogTask
          // Returns without doing any work when the crash tracker blocks this task class.
          if (CrashTracker.isBlocked(ClickLogTask::class.java)) return
          try {
            val activityRef = task.activityRef
            try {
              // The reference is read once for the root view and again for the activity, and the
              // view walk runs only when both reads are non-null.
              val rootView = ViewHierarchy.getRootView(activityRef.get() as Activity?)
              val activity = activityRef.get() as Activity?
              if (rootView != null && activity != null) {
                val allViews = ViewInspector.collectViews(rootView)
                for (view in allViews) {
                  if (ViewFilter.shouldSkip(view)) continue

                  val text = ViewInspector.getText(view)
                  // Only views whose text has 1 to 300 characters are attached. An empty text of
                  // length 0 and a 301-character label are both skipped.
                  if (text.length <= 0) continue
                  if (text.length > 300) continue

                  val bucket = ClickLoggingListener.loggedViews
                  val screenName = activity.localClassName
                  ClickLogHelper.attach(view, rootView, screenName)
                }
              }
            } catch (exception: Exception) {}
          } catch (throwable: Throwable) {
            // Throwables that get past the inner Exception handler, such as Errors, are reported
            // to the crash tracker under this task class.
            CrashTracker.handleThrowable(ClickLogTask::class.java, throwable)
          }
        }
      3 ->
        run {
          // This branch always ends by throwing. An OutOfMemoryError is rethrown as a new
          // OutOfMemoryError with the original as its cause, and any other throwable is wrapped in
          // a RuntimeException.
          val throwable = target as Throwable
          if (throwable is OutOfMemoryError) {
            val result = OutOfMemoryError("Firestore (25.1.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
            result.initCause(throwable)
            throw result
          }
          throw RuntimeException("Internal error in Cloud Firestore (25.1.1).", throwable)
        }
      4 -> InMobiAudio.a(target as InMobiAudio)
      5 ->
        run {
          val runnable = target as SettleTask
          // posted is cleared before any state is checked, whichever branch then runs.
          runnable.posted = false
          val behavior = runnable.owner as SideSheetBehavior<*>
          val stateSettleHelper = behavior.i
          // If the owner's i is non-null and its f() returns true, settling continues through
          // settleTo. Otherwise r is called only when h equals 2, and in any other case nothing
          // happens.
          if (stateSettleHelper != null && stateSettleHelper.f()) {
            runnable.settleTo(runnable.targetState)
          } else if (behavior.h == 2) {
            behavior.r(runnable.targetState)
          }
        }
      // Kinds 6 through 25 only cast target and pass it to a static method of the named class.
      6 -> Ca.a(target as Ca)
      7 -> I6.a(target as I6)
      8 -> Ic.a(target as Ic)
      9 -> J2.a(target as J2)
      10 -> K1.a(target as K1)
      11 -> K9.b(target as JSONObject)
      12 -> N.a(target as N)
      13 -> O0.a(target as O0)
      14 -> P.b(target as com.inmobi.media.d_2)
      15 -> P.a(target as com.inmobi.media.c_2)
      16 -> S2.b(target as Network)
      17 -> a2_2.a(target as WebView)
      18 -> com.inmobi.media.b.b(target as com.inmobi.media.b)
      19 -> cd_2.a(target as dd_2)
      20 -> d4_2.a(target as d4_2)
      21 -> f1_2.b(target as k_2)
      22 -> j1_2.a(target as j1_2)
      23 -> n0.a(target as o0_2)
      24 -> q1_2.a(target as q1_2)
      25 -> s1_2.a(target as s1_2)
      else -> u2_2.a(target as ArrayList<*>)
    }
  }
}
