/*
 * One callback class with two behaviours, picked by the constructor. Built with a
 * CampaignDataManager, it clears that manager's campaignCallback when invoked with a Throwable.
 * Built with no arguments, it copies a Boolean into a PaywallViewModel's enabled field once
 * callback holds one.
 */
package app.campaign;

import app.paywall.PaywallViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResetFlagCallback implements Function1 {
    public final int type;
    /**
     * Not final. The no-argument form starts with it null, and invoke then does nothing until a
     * PaywallViewModel is assigned.
     */
    public Object callback;

    public ResetFlagCallback() {
        this.type = 1;
    }

    public ResetFlagCallback(CampaignDataManager callback) {
        this.type = 0;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.type) {
            case 0: {
                Throwable _obj = (Throwable) it;
                ((CampaignDataManager) this.callback).campaignCallback = null;
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException if a null Boolean is passed.
                boolean enabled = (Boolean) it;
                PaywallViewModel viewModel = (PaywallViewModel) this.callback;
                if (viewModel != null) {
                    viewModel.enabled = enabled;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
