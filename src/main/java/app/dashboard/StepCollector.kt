/*
 * Transforms each upstream value before passing it to the wrapped collector, with caseIndex, fixed
 * at construction, choosing the conversion. Indexes 0 through 7 have their own branches, and any
 * other index turns a map into a list of its values. Every branch casts the value first, so a
 * value of the wrong type throws ClassCastException before anything is emitted.
 */
package app.dashboard

import app.checks.PermissionStatus
import app.checks.isGranted
import app.network.RiskLevel
import app.network.SecurityIssue
import app.permissions.PermissionGroupState
import app.permissions.missingCount
import breach.EmailWithBreaches
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value according to caseIndex before passing it on
internal class StepCollector(private val collector: FlowCollector<Any?>, private val caseIndex: Int) :
    FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        when (this.caseIndex) {
            0 -> {
                // Emits true only for values below 14, so 13 gives true and 14 gives false.
                collector.emit((value as Number).toInt() < 14)
                return
            }

            1 -> {
                collector.emit((value as List<*>).size)
                return
            }

            2 -> {
                collector.emit((value as List<EmailWithBreaches>).count { item ->
                    item.breaches.isNotEmpty()
                })
                return
            }

            3 -> {
                // Only HIGH and MEDIUM count, so the severities HIGH, MEDIUM and LOW give 2.
                collector.emit((value as List<SecurityIssue>).count { item ->
                    item.severity == RiskLevel.HIGH || item.severity == RiskLevel.MEDIUM
                })
                return
            }

            4 -> {
                collector.emit(!(value as Boolean))
                return
            }

            5 -> {
                collector.emit(value as Boolean)
                return
            }

            6 -> {
                // EMPTY is checked first, and a null status fails the !! below with
                // NullPointerException.
                collector.emit(if ((value as PermissionStatus?) == PermissionStatus.EMPTY)
                    PermissionGroupState.Empty
                else
                    if ((value as PermissionStatus?)!!.isGranted) PermissionGroupState.Granted else PermissionGroupState.Missing(
                        (value as PermissionStatus?)!!.missingCount
                    ))
                return
            }

            7 -> {
                // Blank parts are dropped and duplicates collapse, so "a,,b,a" gives the set {a,
                // b}.
                collector.emit((value as String).split(",")
                    .filter({ part: String -> !part.isBlank() }).toSet())
                return
            }

            else -> {
                collector.emit((value as Map<*, *>).values.toList())
                return
            }
        }
    }
}
