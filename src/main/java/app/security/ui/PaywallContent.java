/*
 * Emits one of three clickable elements through e5_2.e, each wired to a PurchaseLaunchAction that
 * launches work on the held scope against the held store. Kind selects the group key passed to T,
 * the PurchaseLaunchAction kind and the content lambda: kinds 0 and 1 map to themselves, and every
 * other kind uses 2. The click action is kept through H() and e0() and rebuilt only when i()
 * reports the scope or store changed, or when H() yields l.a.
 */
package app.security.ui;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s_2;

import app.ui2.ComposableSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import no.d0_2;
import r0.e5_2;
import r0.o7_2;

public final class PaywallContent implements Function2 {
    public final int kind;
    public final CoroutineScope scope;
    public final o7_2 store;

    public PaywallContent(CoroutineScope scope, o7_2 store, int i) {
        this.kind = i;
        this.scope = scope;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                int intValue = ((Number) obj2).intValue();
                // With flags such as 6 (6 & 3 == 2) and x() true, the branch calls only N() and
                // emits nothing; with flags 0, 1 or 3, or x() false, it builds the element.
                if ((intValue & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    s_2 impl = (s_2) composer;
                    impl.T(-206030194);
                    CoroutineScope coroutineScope = this.scope;
                    boolean scopeChanged = impl.i(coroutineScope);
                    o7_2 store = this.store;
                    // The non-short-circuit | makes i() run for the store even when the scope
                    // check already returned true, so both checks happen on every pass.
                    boolean changed = scopeChanged | impl.i(store);
                    Object remembered = impl.H();
                    // A new action is made only when something changed or H() returned l.a;
                    // otherwise the stored object is reused, so onClick keeps its identity between
                    // passes with the same scope and store.
                    if (changed || remembered == l.a) {
                        remembered = new PurchaseLaunchAction(coroutineScope, store, 0);
                        impl.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    impl.p(false);
                    // The modifier argument c_2.i(o_2.a, 20) and the trailing numbers are the same
                    // in all three branches; only onClick, the key and the content lambda
                    // ComposeThemes.THEME_CONTRAST differ.
                    e5_2.e(onClick, c_2.i(o_2.a, 20), false, null, ComposeThemes.THEME_CONTRAST, impl, 196656, 28);
                }
                return d0_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    s_2 impl = (s_2) composer;
                    impl.T(1016460501);
                    CoroutineScope coroutineScope = this.scope;
                    boolean scopeChanged = impl.i(coroutineScope);
                    o7_2 store = this.store;
                    boolean changed = scopeChanged | impl.i(store);
                    Object remembered = impl.H();
                    if (changed || remembered == l.a) {
                        // Kind 1 pairs a PurchaseLaunchAction of kind 1 with
                        // ComposeThemesExtra.THEME_C content.
                        remembered = new PurchaseLaunchAction(coroutineScope, store, 1);
                        impl.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    impl.p(false);
                    e5_2.e(onClick, c_2.i(o_2.a, 20), false, null, ComposeThemesExtra.THEME_C, impl, 196656, 28);
                }
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    s_2 impl = (s_2) composer;
                    impl.T(217084236);
                    CoroutineScope coroutineScope = this.scope;
                    boolean scopeChanged = impl.i(coroutineScope);
                    o7_2 store = this.store;
                    boolean changed = scopeChanged | impl.i(store);
                    Object remembered = impl.H();
                    if (changed || remembered == l.a) {
                        // Any kind other than 0 or 1 reaches here and builds kind 2, so for
                        // example kind 5 behaves exactly like kind 2.
                        remembered = new PurchaseLaunchAction(coroutineScope, store, 2);
                        impl.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    impl.p(false);
                    e5_2.e(onClick, c_2.i(o_2.a, 20), false, null, ComposableSingletons.BUTTON_CONTENT, impl, 196656, 28);
                }
                return d0_2.a;
            }
        }
    }
}
