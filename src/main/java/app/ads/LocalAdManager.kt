package app.ads

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The activity's AdManager in composition: MainActivity's content provides it, the banners and
 * screens read it. The same local as AdSharedState.cache.
 */
@Suppress("UNCHECKED_CAST")
val LocalAdManager: ProvidableCompositionLocal<AdManager>
    get() = AdSharedState.cache as ProvidableCompositionLocal<AdManager>
