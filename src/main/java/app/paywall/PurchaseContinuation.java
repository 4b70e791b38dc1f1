/*
 * Carries a resumption of PaywallAnalytics.recordPaywallView, with fields that can hold the
 * analytics object and three strings.
 */
package app.paywall;

public final class PurchaseContinuation extends uo.c_2 {
   public PaywallAnalytics L$0;
   public String L$1;
   public String L$2;
   public String L$3;
   public Object result;
   public int label;
   public final PaywallAnalytics this$0;

   public PurchaseContinuation(PaywallAnalytics receiver, uo.c_2 completion) {
      super(completion);
      this.this$0 = receiver;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      // label keeps its low bits with the sign bit added before recordPaywallView is re-entered
      // with null arguments.
      this.label |= Integer.MIN_VALUE;
      return PaywallAnalytics.recordPaywallView(this.this$0, null, null, this);
   }
}
