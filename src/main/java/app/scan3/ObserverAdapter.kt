/*
 * Adapts a ScanStateObserver into a LiveData Observer of SelbeRixState and forwards each value to
 * it. Equality and hash follow the wrapped function, so two adapters over one function compare
 * equal.
 */
package app.scan3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: ScanStateObserver,
) : Observer<SelbeRixState>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: SelbeRixState) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
