/*
 * Zero-argument click handler that pairs a stored action with an analytics call, where kind picks
 * the call and its order. The two-argument constructor fixes kind at 1.
 */
package ui.actions;

import app.analytics.AnalyticsUtil;
import analytics.UserProperty;

import collections.MapUtils;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import no.d0_2;

public final class AnalyticsClickAction implements Function0 {
   public final int kind;
   public final Function0 action;
   public final AnalyticsUtil analytics;

   public AnalyticsClickAction(AnalyticsUtil analytics, Function0 action, int kind) {
      this.kind = kind;
      this.analytics = analytics;
      this.action = action;
   }

   public AnalyticsClickAction(Function0 action, AnalyticsUtil analytics) {
      this.kind = 1;
      this.action = action;
      this.analytics = analytics;
   }

   @Override
   public final Object invoke() {
      // Kind 0 records the notifications_setting user property as granted before acting. Kind 1
      // acts first, then logs the continue-without-permission event. Any other kind logs the
      // premium-scan event with a dialog_name parameter, then acts.
      switch (this.kind) {
         case 0: {
            UserProperty[] properties = UserProperty.values();
            this.analytics.setUserProperty("notifications_setting", "granted");
            this.action.invoke();
            break;
         }
         case 1:
            this.action.invoke();
            this.analytics.logEvent("ContinueWithoutPermission - BreachOnboardingScreen", null, "Button");
            break;
         default:
            this.analytics.logEvent("Unlock premium scans", MapUtils.mapOf(new Pair("dialog_name", "PremiumAvOfferCard")), "Button");
            this.action.invoke();
      }

      return d0_2.a;
   }
}
