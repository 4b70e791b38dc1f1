/*
 * Packs four different composable calls behind one Function2, so each can be passed where a
 * (Composer, Integer) function is expected. Each constructor fills the same three object slots, a
 * callback and an int, and fixes kind at 0 to 3. invoke switches on kind, casts the slots back to
 * the types that constructor stored, and calls the matching composable with the supplied Composer.
 * The slot order differs between constructors, so a change to one constructor must be mirrored in
 * its case.
 */
package app.screen;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.breach.terms.BreachSettingsViewModel;
import app.breach.terms.BreachTermsScreenKt;

import app.paywall.PackageMetadata;
import app.paywall.PaywallUi;

import app.settings2.SettingsRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import c0.m1_2;

import com.google.android.gms.internal.gtm.u1_2;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;

import no.d0_2;

public final class ScreenContentBlock implements Function2 {

    /**
     * Selects the case in invoke: 0 shows cleaner results, 1 shows breach terms, 2 calls u1_2.b,
     * and any other value shows the paywall product option.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final kotlin.Function callback;
    /**
     * For kinds 0 to 2 this holds the caller's changed flags, which are ORed with 1 before use;
     * for kind 3 it holds the product index, which is passed straight to the composable.
     */
    public final int key;

    public ScreenContentBlock(Long scanId, CleanerResultsViewModel viewModel, SettingsRepo repository,
                              Function0 rateDismiss, int changed) {
        this.kind = 0;
        this.first = scanId;
        this.second = viewModel;
        this.third = repository;
        this.callback = rateDismiss;
        this.key = changed;
    }

    /**
     * Kind 1 stores onDismiss in callback and the view model in second, unlike kind 0, where
     * second is the view model and callback is the rate dismiss.
     */
    public ScreenContentBlock(m1_2 paddingValues, Function0 onDismiss, BreachSettingsViewModel vm, Context context,
                              int changed) {
        this.kind = 1;
        this.first = paddingValues;
        this.callback = onDismiss;
        this.second = vm;
        this.third = context;
        this.key = changed;
    }

    public ScreenContentBlock(Context context, MutableState launcher, Function0 onAccept, Function0 onDecline,
                              int changed) {
        this.kind = 2;
        this.first = context;
        this.second = launcher;
        this.callback = onAccept;
        this.third = onDecline;
        this.key = changed;
    }

    /**
     * Kind 3 keeps index in key, so invoke passes it as a plain argument and not as flags.
     */
    public ScreenContentBlock(StoreProduct product, int index, PackageMetadata metadata, SubscriptionOption option,
                              Function1 onSelected, int type) {
        this.kind = 3;
        this.first = product;
        this.key = index;
        this.second = metadata;
        this.third = option;
        this.callback = onSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The incoming Integer is only cast; the flags come from key with the lowest bit
                // forced on. For example, key 6 becomes 7 before updateChangedFlags adjusts it.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(key | 1);
                CleanerResultsScreenKt.CleanerResultsScreen((Long) first, (CleanerResultsViewModel) second,
                      (SettingsRepo) third, (Function0) callback, composer, changed);
                return d0_2.a;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(key | 1);
                BreachTermsScreenKt.TermsContent((m1_2) this.first, (Function0) callback,
                      (BreachSettingsViewModel) this.second, (Context) third, composer, changed);
                return d0_2.a;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(key | 1);
                u1_2.b((Context) this.first, (MutableState) second,
                      (Function0) callback, (Function0) third, composer, changed);
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here key is an index, not flags, so only 1 goes to updateChangedFlags.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallUi.StoreProductOptions(
                      (StoreProduct) this.first, key, (PackageMetadata) this.second,
                      (SubscriptionOption) this.third, (Function1) this.callback, composer,
                      changed);
                return d0_2.a;
            }
        }
    }
}
