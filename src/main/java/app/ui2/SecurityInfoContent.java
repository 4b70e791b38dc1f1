/*
 * Supplies two fixed pieces of Compose content as a Function2 taking a Composer and an integer of
 * changed bits. Kind 0 resolves the cyber_risk_scanner_desc string and passes it to b7_2.b. Any
 * other kind passes an icon from o_2.m and the more_info string to c2_2.b. Both branches return
 * d0_2.a, whether or not they emitted anything.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s_2;

import kotlin.jvm.functions.Function2;

import com.facebook.appevents.o_2;

import no.d0_2;

import r0.b7_2;
import r0.c1_2;
import r0.c2_2;
import r0.e1_2;

public final class SecurityInfoContent implements Function2 {

    /**
     * Two shared instances cover both kinds, so callers reuse them instead of allocating.
     */
    public static final SecurityInfoContent DescriptionContent = new SecurityInfoContent(0);
    public static final SecurityInfoContent MoreInfoContent = new SecurityInfoContent(1);

    public final int kind;

    public SecurityInfoContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0: {
                // With changed = 6, 6 & 3 is 2, so if x() returns true the content is skipped
                // through N(). With changed = 1 the masked value is 1, and the content is always
                // emitted.
                Composer composer = (Composer) composerArg;
                // Skip recomposition when nothing changed and the composer allows it
                if ((((Number) changed).intValue() & 3) == 2 && ((s_2) composer).x()) {
                    ((s_2) composer).N();
                } else {
                    // Strings are looked up with the composer through a.a_2.P on each emission, so
                    // they follow the current resources.
                    b7_2.b(a.a_2.P(ee.evralor.security.R.string.cyber_risk_scanner_desc, composer),
                            null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Skip recomposition when nothing changed and the composer allows it
                if ((((Number) changed).intValue() & 3) == 2 && ((s_2) composer).x()) {
                    ((s_2) composer).N();
                } else {
                    // The icon is fetched from o_2.m every time this branch emits; nothing is
                    // cached between calls.
                    t1.f_2 icon = o_2.m();
                    String more_info = a.a_2.P(ee.evralor.security.R.string.more_info, composer);
                    // The modifier is c_2.i applied with 16 to Modifier.Companion. The next
                    // argument is field s of the c1_2 that the composer returns for e1_2.a.
                    c2_2.b(icon, more_info,
                            androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, 16),
                            ((c1_2) ((s_2) composer).k(e1_2.a)).s, composer, 384, 0);
                }
                return d0_2.a;
            }
        }
    }
}
