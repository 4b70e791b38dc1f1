/*
 * Adapts one upstream flow value into the value a downstream collector receives, choosing the
 * transformation by a fixed branch number. Each branch casts the incoming value to the type it
 * expects, then emits a derived result. Some branches filter or return early instead of emitting.
 * All output goes to the single shared downstream collector.
 */
package app.settings2

import breach.EmailWithBreaches
import app.checks.PermissionStatus
import app.device.AdConfig
import app.event.FlowEvent
import app.files.categories.UiState
import app.lists.ListLoadState
import app.lists.ListLoaded
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * branch is fixed at construction; if the upstream type does not match what that branch casts to,
 * emit throws ClassCastException.
 */
class SwitchFlowCollector<T : Any>(
    private val downstream: FlowCollector<Any?>,
    private val branch: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (branch) {
            0 -> downstream.emit(!(value as Boolean))

            1 -> {
                // A t0_2 rethrows its b field, a d_2 emits its b field, and p0 or f1_2 raise
                // IllegalStateException through error().
                when (val readResult = value as i4.c1_2) {
                    is i4.t0_2 -> throw readResult.b
                    is i4.d_2 -> downstream.emit(readResult.b)
                    is i4.p0, is i4.f1_2 -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }

            2 -> {
                // Branches 2, 4 and 5 behave the same: false with the flag on emits false, and any
                // input emits true once the flag is off.
                downstream.emit(
                    (value as Boolean) || !AdConfig.getBooleanFlag("result_rate_us_dialog_visibility"),
                )
            }

            3 -> {
                // Counts entries whose viewedByUser is false; an empty list emits 0.
                downstream.emit(
                    (value as List<*>).count { !(it as EmailWithBreaches).emailCheckResult.viewedByUser }
                )
            }

            4 -> {
                downstream.emit(
                    (value as Boolean) || !AdConfig.getBooleanFlag("result_rate_us_dialog_visibility"),
                )
            }

            5 -> {
                downstream.emit(
                    (value as Boolean) || !AdConfig.getBooleanFlag("result_rate_us_dialog_visibility"),
                )
            }

            6 -> {
                // Acts as a filter: any value other than BreachDataTokenFailed is dropped without
                // emitting.
                when (value) {
                    is FlowEvent.BreachDataTokenFailed,
                    -> downstream.emit(value)
                }
            }

            7 ->
                downstream.emit(
                    value as FlowEvent.BreachDataTokenFailed,
                )

            8 -> {
                // Emits true only when the input is false and the flag is on.
                downstream.emit(
                    !(value as Boolean) && AdConfig.getBooleanFlag("show_feedback_dialog_on_breach_check"),
                )
            }

            9 -> downstream.emit(
                (value as Map<*, UiState>).values.toMutableList().all { it.selected },
            )

            10 -> {
                downstream.emit(
                    (value as List<u8.o_2>).firstOrNull()
                        ?.a(),
                )
            }

            11 -> {
                val selected = value as ListLoadState
                // Every state other than ListLoaded emits an empty list.
                downstream.emit(if (selected is ListLoaded) selected.items else emptyList<Any>())
            }

            12 -> {
                val status = value as PermissionStatus
                downstream.emit(
                    Pair(status.locationGranted, status.backgroundGranted),
                )
            }

            else -> {
                // Any branch number outside 0 to 12, including negatives, lands here.
                val cellIndex = (value as m1.e_2).a
                val resultValue: Any = when (cellIndex) {
                    // This single packed value maps straight to j9.g_2.c, without its components
                    // being read.
                    9205357640488583168L -> j9.g_2.c
                    else -> {
                        // NaN fails >= 0.5, so either component being NaN or below 0.5 (for
                        // example 0.4) returns without emitting, while positive infinity passes
                        // and becomes j9.b.f.
                        if (m1.e_2.d(cellIndex) >= 0.5f && m1.e_2.b(cellIndex) >= 0.5f) {
                            val cx: m8.w_2 =
                                if (!m1.e_2.d(cellIndex).isInfinite() && !m1.e_2.d(cellIndex).isNaN()) {
                                    // roundToInt rounds to the nearest whole number, so for
                                    // example 1.5 gives 2.
                                    j9.a_2(m1.e_2.d(cellIndex).roundToInt())
                                } else {
                                    j9.b.f
                                }
                            val cy: m8.w_2 =
                                if (!m1.e_2.b(cellIndex).isInfinite() && !m1.e_2.b(cellIndex).isNaN()) {
                                    j9.a_2(m1.e_2.b(cellIndex).roundToInt())
                                } else {
                                    j9.b.f
                                }
                            j9.g_2(cx, cy)
                        } else {
                            // too small to resolve: nothing is emitted
                            return
                        }
                    }
                }
                downstream.emit(resultValue)
            }
        }
    }
}
