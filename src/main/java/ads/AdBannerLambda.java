/*
 * Replays the AdBanner composable when Compose restarts this recompose scope. The constructor
 * captures the banner's modifier, index, label, ad size, click callback and change flags, and
 * invoke repeats the call with the composer that Compose passes in.
 */
package ads;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.ads.AdSize;

import no.d0_2;

public final class AdBannerLambda implements Function2 {
    public final AdSize $adSize;
    public final int $changedFlags;
    public final androidx.compose.ui.Modifier $content;
    public final int $index;
    public final String $label;
    public final Function0 $onClick;

    public AdBannerLambda(androidx.compose.ui.Modifier content, int index, String label, AdSize adSize, Function0 onClick, int changedFlags) {
        this.$content = content;
        this.$index = index;
        this.$label = label;
        this.$adSize = adSize;
        this.$onClick = onClick;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed argument is discarded, and the captured flags are used instead.
        // Or-ing in 1 sets their low bit, as Compose restart lambdas do, so a captured 6 becomes 7
        // before updateChangedFlags adjusts it.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);
        AdViewKt.AdBanner(this.$content, this.$index, this.$label, this.$adSize, this.$onClick, composer, changed);
        return d0_2.a;
    }
}
