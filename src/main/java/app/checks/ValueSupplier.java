/*
 * A no-argument supplier bound to a PurchaseRepo. Its kind number picks which of three calls gets
 * the repo's context.
 */
package app.checks;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final PurchaseRepo owner;

    public ValueSupplier(PurchaseRepo owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and kind 1 each have their own branch, and any other value, negatives included,
        // goes to the default branch.
        switch (this.kind) {
            case 0:
                return com.facebook.appevents.j_2.u(this.owner.context);
            case 1:
                return com.facebook.appevents.j_2.p(this.owner.context);
            default:
                return com.facebook.appevents.j_2.s(this.owner.context);
        }
    }
}
