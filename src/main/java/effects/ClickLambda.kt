/*
 * A disposable-effect body written as a class. Invoking it registers only a dispose action, so
 * nothing happens when the effect starts.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * AdBanner's effect on the shown banner view: when the banner leaves the screen (or another view
 * takes its place), [onClick] tells the ad manager, which schedules the view's destruction.
 */
class ClickLambda(
    val adTagName: String,
    val viewState: MutableState<Any?>,
    val onClick: () -> Any?,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * onDispose fires when the effect leaves composition or its keys change, so onClick runs once
     * per effect instance. Its return value is ignored.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { onClick() }
}
