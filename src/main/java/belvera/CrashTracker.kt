package belvera

import com.facebook.n0
import com.google.android.gms.internal.gtm.r2_2
import com.google.android.gms.internal.gtm.w2_2
import crashreport.CrashSource
import java.util.Collections
import java.util.WeakHashMap

object CrashTracker {
    @JvmField var enabled: Boolean = false
    /**
     * Weak keys: an object leaves this set once nothing else references it, so tracking never
     * keeps it alive.
     */
    @JvmField val trackedObjects: MutableSet<Any?> = Collections.newSetFromMap<Any?>(WeakHashMap<Any?, Boolean?>())

    @JvmStatic
    fun reportCrash(o: Any, t: Throwable?) {
        // While disabled, the object is not recorded and nothing is reported.
        if (!enabled) return
        trackedObjects.add(o)
        if (n0.c()) {
            t.run { r2_2.d(this) }
            t.run {
                w2_2.h(this, CrashSource.CrashShield).b()
            }
        }
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }
}
