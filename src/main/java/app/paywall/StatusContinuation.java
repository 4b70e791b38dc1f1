/*
 * Carries a resumption of PaywallAnalytics.recordStatus, with fields that can hold the analytics
 * object and a string.
 */
package app.paywall;

public final class StatusContinuation extends uo.c_2 {
   public PaywallAnalytics L$0;
   public String L$1;
   public Object result;
   public int label;
   public final PaywallAnalytics this$0;

   public StatusContinuation(PaywallAnalytics receiver, uo.c_2 completion) {
      super(completion);
      this.this$0 = receiver;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      // The sign bit is added to label before recordStatus is re-entered with this object.
      this.label |= Integer.MIN_VALUE;
      return PaywallAnalytics.recordStatus(this.this$0, null, this);
   }
}
