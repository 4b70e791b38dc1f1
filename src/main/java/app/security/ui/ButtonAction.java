/*
 * A click handler that updates a shared boolean MutableState and logs an analytics event.
 */
package app.security.ui;

import app.analytics.AnalyticsUtil;

import androidx.compose.runtime.MutableState;

public final class ButtonAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final AnalyticsUtil analytics;
    public final MutableState state;

    public ButtonAction(AnalyticsUtil analyticsUtil, MutableState state, int i) {
        this.kind = i;
        this.analytics = analyticsUtil;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind 0 sets the state to true before logging the upgrade button. Any other kind logs the
        // dismiss event first and then sets the state to false. Observers of the state see a
        // different value and a different order depending on kind.
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                this.analytics.logEvent("risk_audit_upgrade_button", null, "Button");
                return no.d0_2.a;
            default:
                this.analytics.logEvent("Disable RTP Dismiss - Scan Screen", null, "Button");
                this.state.setValue(Boolean.FALSE);
                return no.d0_2.a;
        }
    }
}
