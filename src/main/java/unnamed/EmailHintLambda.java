/*
 * Stateless composable body, shared through INSTANCE, that draws a text label showing the
 * enter_your_email string resource; ComposableConstants wraps it as its second block.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import no.d0_2;

import app.util.SharedHelpers;

import widgets.TextWidgets;

public final class EmailHintLambda implements Function2 {
    public static final EmailHintLambda INSTANCE = new EmailHintLambda();

    @Override // Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // The composer is consulted only when the low two bits of the mask equal 2 (for example, 6
        // & 3 = 2); if that check then passes, the method returns early and the label is not
        // drawn.
        if ((((Number) rawChanged).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return d0_2.a;
            }
        }
        TextWidgets.label(SharedHelpers.stringResource(ee.evralor.security.R.string.enter_your_email, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        return d0_2.a;
    }
}
