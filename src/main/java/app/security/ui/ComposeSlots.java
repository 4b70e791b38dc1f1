/*
 * One Function2 type whose index picks the content it emits. Five shared instances in static
 * fields cover indices 0 to 4 and serve as bodies of ComposableLambdaImpl constants in
 * ComposeThemes and ComposeThemesExtra. Index 0 shows the premium description text. Indices 1 and
 * 4 show an image with the more_info string. Indices 2 and 3 draw the same database image. Every
 * branch first checks whether it may skip, so reruns with unchanged input emit nothing new.
 */
package app.security.ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.google.android.gms.internal.gtm.w2_2;

import r0.b7_2;
import r0.c1_2;
import r0.c2_2;
import r0.e1_2;

public final class ComposeSlots implements kotlin.jvm.functions.Function2 {

    public static final ComposeSlots SLOT_PREMIUM;
    public static final ComposeSlots SLOT_SECONDARY;
    public static final ComposeSlots SLOT_TERTIARY;
    public static final ComposeSlots SLOT_QUATERNARY;
    public static final ComposeSlots SLOT_QUINARY;
    /**
     * Fixed at construction. Values above 3 all take the default branch.
     */
    public final int index;

    public ComposeSlots(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Case 1 and the default branch have identical bodies, as do cases 2 and 3. A change meant
        // for one of a pair must be copied to the other.
        switch (this.index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                // Skips when the arguments are unchanged and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    // The text comes from a string resource read through the composer, so it
                    // follows the current configuration. All other arguments keep their defaults.
                    b7_2.b(a.a_2.P(ee.evralor.security.R.string.enable_cyber_risk_rtp_desc_premium, composer), null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                // Skipping needs the low two bits of changed to equal 2, and x() must agree.
                // Example: changed 6 gives 6 & 3 = 2, so N() may be called. Changed 1 gives 1 and
                // always emits.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    t1.f_2 imageVector = com.facebook.appevents.o_2.m();
                    String stringResource = a.a_2.P(ee.evralor.security.R.string.more_info, composer);
                    // The more_info string becomes the second argument, and 16 is passed with
                    // androidx.compose.ui.Modifier.Companion to c_2.i.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, 16);
                    StaticProvidableCompositionLocal key = e1_2.a;
                    // The composition local at e1_2.a is read from the composer and cast to c1_2.
                    // Its field s is passed with the image, the string and the modifier.
                    c2_2.b(imageVector, stringResource, modifier, ((c1_2) ((androidx.compose.runtime.s_2) composer).k(key)).s, composer, 384, 0);
                }
                break;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    t1.f_2 databaseImageVector = w2_2.p();
                    StaticProvidableCompositionLocal key = e1_2.a;
                    // Here the value read from e1_2.a supplies its field a instead of s, and no
                    // description string is passed.
                    o0.e_2.b(databaseImageVector, null, 0, ((c1_2) ((androidx.compose.runtime.s_2) composer).k(key)).a, 0, 0, composer, 0, 54);
                }
                break;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    t1.f_2 databaseImageVector = w2_2.p();
                    StaticProvidableCompositionLocal key = e1_2.a;
                    // Same call as index 2. The two instances differ only by index.
                    o0.e_2.b(databaseImageVector, null, 0, ((c1_2) ((androidx.compose.runtime.s_2) composer).k(key)).a, 0, 0, composer, 0, 54);
                }
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    t1.f_2 imageVector = com.facebook.appevents.o_2.m();
                    String stringResource = a.a_2.P(ee.evralor.security.R.string.more_info, composer);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, 16);
                    StaticProvidableCompositionLocal key = e1_2.a;
                    // Same body as case 1, so index 4 and any larger index emit the same content.
                    c2_2.b(imageVector, stringResource, modifier, ((c1_2) ((androidx.compose.runtime.s_2) composer).k(key)).s, composer, 384, 0);
                }
                break;
            }
        }
        return no.d0_2.a;
    }

    static {
        // The five instances are created once when the class loads and then shared, so each
        // constant always refers to the same object.
        SLOT_PREMIUM = new ComposeSlots(0);
        SLOT_SECONDARY = new ComposeSlots(1);
        SLOT_TERTIARY = new ComposeSlots(2);
        SLOT_QUATERNARY = new ComposeSlots(3);
        SLOT_QUINARY = new ComposeSlots(4);
    }
}
