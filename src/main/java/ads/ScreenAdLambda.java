/*
 * Replays CommonUtils.BannerAd from a restarted recompose scope. The constructor captures the item
 * index, placement, ad unit key, pref key, modifier, label and two flag words, and invoke passes
 * them to BannerAd with the supplied composer.
 */
package ads;

import androidx.compose.runtime.Composer;

import app.util5.CommonUtils;

import kotlin.jvm.functions.Function2;

import no.d0_2;

import app.ads.AdPurpose;

public final class ScreenAdLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier $content;
    public final int $flags;
    public final int $index;
    public final AdPurpose $placement;
    public final String $unitId;
    public final int $changedFlags;
    public final String $label;
    public final String $title;

    /**
     * The parameter order differs from BannerAd's argument order, and prefKey is stored in $title,
     * which invoke passes as BannerAd's fourth argument right after the unit key.
     */
    public ScreenAdLambda(int itemIndex, AdPurpose placementKey, String adUnitKey, String prefKey, androidx.compose.ui.Modifier content, String label, int changedFlags, int flags, int kind) {
        this.kind = kind;
        $index = itemIndex;
        $placement = placementKey;
        $unitId = adUnitKey;
        $title = prefKey;
        $content = content;
        $label = label;
        $changedFlags = changedFlags;
        $flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only $changedFlags gets bit 0 set and goes through updateChangedFlags, while $flags is
        // passed on unchanged as the trailing argument.
        CommonUtils.BannerAd($index, $placement, $unitId, $title, $content, $label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), $flags);
        return d0_2.a;
    }
}
