/*
 * Implements the x_2 callback. When its method a receives a result and a product list, it passes
 * them, with the stored Y9 owner and W9 details, to one of two static Y9 methods.
 */
package app.tasks2;

import com.android.billingclient.api.m_2;
import com.android.billingclient.api.x_2;
import com.inmobi.media.W9;
import com.inmobi.media.Y9;

import java.util.List;

public final class BillingListener implements x_2 {

    public final int kind;
    public final Y9 owner;
    public final W9 details;

    public BillingListener(Y9 owner, W9 details, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.details = details;
    }

    @Override
    public final void a(m_2 result, List products) {
        // Kind 0 selects Y9.a and any other kind selects Y9.b; the raw list is passed on
        // unchanged.
        switch (kind) {
            case 0:
                Y9.a(owner, details, result, products);
                break;
            default:
                Y9.b(owner, details, result, products);
                break;
        }
    }
}
