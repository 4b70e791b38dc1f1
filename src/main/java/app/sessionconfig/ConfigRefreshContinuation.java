/*
 * Carries a resumption of DeleteActionFactory.updateValue; k keeps the resumed value, ORs the sign
 * bit into label and re-enters updateValue with nulls and this object.
 */
package app.sessionconfig;

public final class ConfigRefreshContinuation extends uo.c_2 {
   public Object result;
   public int label;
   public final DeleteActionFactory this$0;

   public ConfigRefreshContinuation(DeleteActionFactory receiver, uo.c_2 completion) {
      super(completion);
      this.this$0 = receiver;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateValue(null, null, this);
   }
}
