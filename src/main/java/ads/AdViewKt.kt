/*
 * Renders a banner slot that reuses an AdView cached in the shared AdManager under the
 * "tag|unitId" key, or else lets AdViewLoader create and load one. The loader writes the view into
 * viewState and flips showAdState, and those two states decide whether the Box hosts the AdView
 * through AndroidView. A minimum height is reserved per AdSize before any view is shown.
 */
package ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.remember
import app.ads.AdManager
import app.ads.AdSharedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import effects.ClickLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.util.Objects
import views.AdViewFactory

@Composable
fun AdBanner(modifier: Modifier, labelResId: Int, adTagName: String, adSize: AdSize, onClick: () -> Unit) {
        // Starts false, and AdViewLoader sets it true once viewState holds an AdView, which
        // switches the Box to the AndroidView branch.
        val showAdState = remember { mutableStateOf<Any?>(false) }
        val sharedState = AdSharedState.cache.current as AdManager
        val enabledState = sharedState.loading.observeAsState() as n1_2
        val visibleState = remember { mutableStateOf(true) }
        val viewState = remember { mutableStateOf<Any?>(null) }
        // Looked up only on first composition, and a cached view found here is handed to the
        // loader so it skips building a new AdView.
        val adView = remember {
            val context = sharedState.activity
            val adUnitId = context.getString(labelResId)
            val adKey = "$adTagName|$adUnitId"
            val cachedView = sharedState.nativeAds[adKey] as AdView?
            Objects.toString(cachedView)
            cachedView
        }
        // Reading the observed loading value makes it a LaunchedEffect key, so a change re-keys
        // the effect.
        val enabled = enabledState.value
        // Rebuilt when any key changes, so a new size, unit id or enabledState yields a fresh
        // loader.
        val loader = remember(adTagName, enabledState, adView, sharedState, labelResId, adSize) {
            AdViewLoader(adTagName, enabledState, adView, sharedState, labelResId, adSize, viewState, showAdState, null)
        }
        LaunchedEffect(adView, enabled, loader)
        val bannerView = viewState.value as AdView?
        // The click lambda is rebuilt only when adTagName or onClick changed.
        val effect = remember(adTagName, onClick) { ClickLambda(adTagName, viewState, onClick, 1) }
        DisposableEffect(bannerView, effect)
        val contentModifier = Modifier.fillMaxWidth()
        val appliedModifier = modifier.then(contentModifier)
        val align = Alignment.CenterHorizontally
        Column(appliedModifier, horizontalAlignment = align) {
        Spacer(Modifier.height(4.dp))
        val visible = visibleState.value as Boolean
        if (visible) {
            // Sizes not listed fall back to 50. For example, MEDIUM_RECTANGLE reserves 280.
            val height = if (adSize == AdSize.BANNER) 66 else if (adSize == AdSize.LARGE_BANNER) 110 else if (adSize == AdSize.MEDIUM_RECTANGLE) 280 else if (adSize == AdSize.FULL_BANNER) 70 else if (adSize == AdSize.LEADERBOARD) 100 else 50
            // heightIn sets only a floor, so a taller ad still fits, for example BANNER reserves
            // at least 66 dp.
            val bannerModifier = Modifier.heightIn(min = height.dp).then(contentModifier)
            Box(bannerModifier, contentAlignment = Alignment.Center) {
            val shown = showAdState.value as Boolean
            if (shown) {
                val view = viewState.value as AdView?
                if (view != null) {
                    // Keyed on the view, so AndroidView keeps one factory across recompositions
                    // and gets a new one only when viewState swaps in a different AdView.
                    val factory = remember(view) { AdViewFactory(4, view) }
                    AndroidView(factory, contentModifier)
                }
            } else {
                "Ad is loading for $adTagName"
            }
            }
        }
        }
}
