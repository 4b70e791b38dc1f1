/*
 * Records objects whose code crashed. When enabled and the Facebook SDK's automatic app-event
 * logging is on, it also passes the throwable to the SDK's exception analyzer and saves it as
 * crash instrument data.
 */
package belvera

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashTracker {
    @JvmField var enabled: Boolean = false
    /**
     * Backed by a WeakHashMap, so an object is not kept alive just because it was reported.
     */
    @JvmField val trackedObjects: MutableSet<Any?> = Collections.newSetFromMap<Any?>(WeakHashMap<Any?, Boolean?>())

    @JvmStatic
    fun reportCrash(o: Any, t: Throwable?) {
        // Nothing is recorded while disabled, so isTracked stays false for objects reported during
        // that time.
        if (!enabled) return
        trackedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            t.run { ExceptionAnalyzer.execute(this) }
            t.run {
                InstrumentData.Builder.build(this, InstrumentData.Type.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }
}
