/*
 * Stores the arguments for one of two selectable-row composables and replays them on invoke. The
 * SubscriptionOption constructor sets kind 1 and leads to
 * SubscriptionOptionsKt.SubscriptionOptionItem; the permission constructor sets kind 0 and leads
 * to PermissionComposablesKt.PermissionItem. The three Object fields change meaning with kind, so
 * invoke casts them back to the types that constructor took.
 */
package app.security.ui;

import com.revenuecat.purchases.models.SubscriptionOption;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.paywall.PackageMetadata;
import app.paywall2.SubscriptionOptionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import no.d0_2;

public final class OptionContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object product;
    public final Object selection;
    /**
     * Holds PackageMetadata for kind 1 but the p_2 modifier for kind 0, where it is filled last,
     * after onSelect.
     */
    public final Object payload;
    public final boolean enabled;
    public final Function1 onSelect;

    public OptionContent(SubscriptionOption subscriptionOption, Integer selection, PackageMetadata packageMetadata, boolean enabled, Function1 onSelect, int i) {
        this.kind = 1;
        this.product = subscriptionOption;
        this.selection = selection;
        this.payload = packageMetadata;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

    public OptionContent(String name, PermissionInfo permissionInfo, boolean enabled, Function1 onSelect, p_2 modifier, int i) {
        this.kind = 0;
        this.product = name;
        this.selection = permissionInfo;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.payload = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind is final and set only by the constructor that filled the fields, so each branch's
        // casts match the stored types.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int v = RecomposeScopeImplKt.updateChangedFlags(1);
                PermissionComposablesKt.PermissionItem((String) this.product, (PermissionInfo) this.selection, this.enabled, this.onSelect, (p_2) this.payload, composer, v);
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int v = RecomposeScopeImplKt.updateChangedFlags(1);
                // The Integer selection is forwarded as given, including null if the caller passed
                // null; enabled and onSelect are passed through unchanged.
                SubscriptionOptionsKt.SubscriptionOptionItem((SubscriptionOption) this.product, (Integer) this.selection, (PackageMetadata) this.payload, this.enabled, this.onSelect, composer, v);
                return d0_2.a;
            }
        }
    }
}
