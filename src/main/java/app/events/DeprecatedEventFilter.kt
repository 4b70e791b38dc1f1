/*
 * Reads a per-key JSON settings object into a set of deprecated keys and a list of
 * DeprecatedEventRule entries carrying parameter lists. It also removes, in place, any event whose
 * e value is in that set. loadDeprecatedEvents fills the shared collections and
 * filterDeprecatedEvents reads them. Filtering therefore drops nothing until a load has run, and
 * only while enabled is true. Both methods return at once when CrashTracker.isTracked holds for
 * this object, and they pass caught Throwables to CrashTracker.reportCrash.
 */
package app.events

import com.facebook.appevents.e_2
import com.facebook.internal.a0_2
import com.facebook.internal.n0
import com.facebook.internal.w_2
import com.facebook.u_2
import belvera.CrashTracker
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventFilter {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    val deprecatedParamRules = ArrayList<DeprecatedEventRule>()
    @JvmField
    val deprecatedEvents = HashSet<String>()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<e_2>) {
        if (CrashTracker.isTracked(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!this.enabled) {
                return
            }
            // Removing through the iterator lets elements be dropped mid-walk without a
            // ConcurrentModificationException; for example, e values A, B, A against the set {A}
            // leave only B.
            val it = events.iterator()
            while (it.hasNext()) {
                if (deprecatedEvents.contains(it.next().e)) {
                    it.remove()
                }
            }
        } catch (th: Throwable) {
            CrashTracker.reportCrash(DeprecatedEventFilter::class.java, th)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashTracker.isTracked(this)) {
            return
        }
        try {
            val appSettings: w_2? = a0_2.k(u_2.b(), false)
            if (appSettings != null) {
                val settingsJson = appSettings.l
                // A null or empty settings string leaves both collections as they were.
                if (settingsJson != null && settingsJson.length > 0) {
                    val settings = JSONObject(settingsJson)
                    // Only the rule list is reset here; keys already in deprecatedEvents stay
                    // across loads.
                    deprecatedParamRules.clear()
                    val keys = settings.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // A value that is not a JSON object makes getJSONObject throw, which ends
                        // the loop; the Exception catch then keeps whatever was added so far.
                        val eventSettings = settings.getJSONObject(key)
                        if (eventSettings != null) {
                            // A key flagged is_deprecated_event goes only into the set. Every
                            // other key gets a rule, whose list is empty when deprecated_param is
                            // missing.
                            if (eventSettings.optBoolean("is_deprecated_event")) {
                                deprecatedEvents.add(key)
                            } else {
                                val deprecatedParams: JSONArray? = eventSettings.optJSONArray("deprecated_param")
                                val rule = DeprecatedEventRule()
                                rule.key = key
                                rule.params = ArrayList<String>()
                                if (deprecatedParams != null) {
                                    rule.params = n0.g(deprecatedParams)
                                }
                                deprecatedParamRules.add(rule)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashTracker.reportCrash(this, th)
        }
    }
}
