/*
 * A composable singleton that shows a banner with the localized warning string, passed to
 * Banner.show along with j_2.t(), a value read through composer.k(e1_2.a), zeros and the composer.
 * It skips the banner and calls composer.N() when the low two bits of the changed value are 2 and
 * composer.x() returns true.
 */
package app.scan2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s_2;
import app.util.SharedHelpers;
import app.util5.Banner;
import com.facebook.appevents.j_2;
import ee.evralor.security.R;
import r0.c1_2;
import r0.e1_2;

public final class WarningBanner implements kotlin.jvm.functions.Function2 {
    public static final WarningBanner INSTANCE = new WarningBanner();

    @Override
    public final Object invoke(Object v, Object v1) {
        Composer composer = (Composer) v;
        if ((((Number) v1).intValue() & 3) == 2) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return no.d0_2.a;
            }
        }
        Banner.show(
                j_2.t(),
                SharedHelpers.stringResource(R.string.warning, composer),
                0L,
                ((c1_2) ((s_2) composer).k(e1_2.a)).a,
                0,
                0,
                composer,
                0,
                52
        );
        return no.d0_2.a;
    }
}
