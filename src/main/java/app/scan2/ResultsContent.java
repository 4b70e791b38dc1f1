/*
 * Composable content that renders one of two things, chosen by the constructor: kind 0 shows the
 * scan results title with an action, and kind 1 shows an AppList. data and extra change type with
 * kind, so each cast in invoke relies on the constructor that set kind. Both branches skip their
 * content and call composer.N() when the low two bits of the changed value are 2 and composer.x()
 * returns true.
 */
package app.scan2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.s_2;
import app.applist.AppList;
import app.util.SharedHelpers;
import appuninstall.AppUninstallerViewModel;
import ee.evralor.security.R;
import java.util.List;

public final class ResultsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the ScanViewModel for kind 0 and the item list for kind 1.
     */
    public final Object data;

    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * Holds the MutableState flag for kind 0 and the AppUninstallerViewModel for kind 1.
     */
    public final Object extra;

    public ResultsContent(ScanViewModel viewModel, kotlin.jvm.functions.Function0 onAction, MutableState flag) {
        kind = 0;
        this.data = viewModel;
        this.onAction = onAction;
        this.extra = flag;
    }

    public ResultsContent(List items, AppUninstallerViewModel viewModel, kotlin.jvm.functions.Function0 onAction) {
        kind = 1;
        this.data = items;
        this.extra = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        s_2 composer;
        switch (kind) {
            case 1:
                Composer listComposer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((s_2) listComposer).x()) {
                    AppList.render((List) data, (AppUninstallerViewModel) extra, onAction, listComposer, 0);
                } else {
                    ((s_2) listComposer).N();
                }
                return no.d0_2.a;
            default:
                Composer titleComposer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((s_2) titleComposer).x()) {
                    String title = SharedHelpers.stringResource(
                            R.string.scan_results,
                            titleComposer
                    );
                    composer = (s_2) titleComposer;
                    // T with this key, together with p(false), brackets the remembered action
                    // block.
                    composer.T(-857168131);
                    // The non-short-circuit | makes both composer.i and composer.g run every time.
                    boolean changed = composer.i(data) | composer.g(onAction);
                    Object rememberedValue = composer.H();
                    // A new CheckAndSetAction is built and stored with e0 when either check
                    // reports a change or H() returns androidx.compose.runtime.l.a. Otherwise the
                    // stored action is reused.
                    if (changed || rememberedValue == androidx.compose.runtime.l.a) {
                        rememberedValue = new CheckAndSetAction((ScanViewModel) data, onAction, (MutableState) extra, 1);
                        composer.e0(rememberedValue);
                    }
                    composer.p(false);
                    // The title and the remembered action are passed on together.
                    com.facebook.appevents.o_2.e(title, (kotlin.jvm.functions.Function0) rememberedValue, null, composer, 0, 4);
                } else {
                    ((s_2) titleComposer).N();
                }
                return no.d0_2.a;
        }
    }
}
