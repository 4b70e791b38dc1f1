/*
 * Suspend block that updates a permission prompt's shared Compose state, then requests every
 * pending permission that permissionChecker does not report through hasPermission. The states are
 * written in place, so their owner sees the change, and dismissed, set by the first request,
 * guards later runs.
 */
package app.paywall.ui

import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.MutableIntState as e3_2
import androidx.compose.runtime.MutableIntState as l1_2
import app.settings2.CacheStore
import app.settings2.PermissionRequestedJob
import eb.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Objects

class PermissionCheckJob(
    private val pendingPermissions: ArrayList<c_2>,
    private val requireAll: Boolean,
    private val permissions: List<*>,
    private val showSettings: Boolean,
    private val runCallback: Boolean,
    private val onComplete: () -> Unit,
    private val dismissed: n1_2<Boolean>,
    private val controller: l1_2,
    private val permissionChecker: CacheStore,
    private val rationaleVisible: n1_2<Boolean>,
    private val settingsVisible: n1_2<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Once the request loop below has set dismissed, every later run returns here and changes
        // nothing.
        if (dismissed.value) {
            return
        }
        (controller as e3_2).intValue
        Objects.toString(pendingPermissions)
        // Only the first true flag among requireAll, showSettings and runCallback acts; with all
        // three false the job goes straight to the request loop.
        when {
            requireAll -> {
                Objects.toString(permissions)
                // An empty list gives false; otherwise the loop stops at the first entry passing
                // both hasPermission on c() and zd.a_2.v on b().
                rationaleVisible.value = if (pendingPermissions.isNotEmpty()) {
                    val iterator = pendingPermissions.iterator()
                    var found = false
                    while (iterator.hasNext()) {
                        val p = iterator.next()
                        if (permissionChecker.hasPermission(p.c()) && zd.a_2.v(p.b())) {
                            found = true
                            break
                        }
                    }
                    found
                } else {
                    false
                }
            }
            showSettings -> {
                Objects.toString(permissions)
                settingsVisible.value = true
            }
            runCallback -> {
                Objects.toString(permissions)
                onComplete.invoke()
            }
        }
        // Request every permission not asked for yet and record it in the background
        for (p in pendingPermissions) {
            // Example: pending [A, B] with only B passing hasPermission sets dismissed, calls
            // A.a() and launches one job, for A alone.
            if (!permissionChecker.hasPermission(p.c())) {
                dismissed.value = true
                p.a()
                val permission = p.c()
                // The fresh IO scope is not a child of scope, so cancelling the caller leaves this
                // job running.
                CoroutineScope(Dispatchers.IO).launch(block = PermissionRequestedJob(permissionChecker, permission))
            }
        }
    }
}
