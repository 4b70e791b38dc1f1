/*
 * Carries a resumption of SessionConfigLoader.load; k saves the resumed value, sets the sign bit
 * of label and calls load again with this object as continuation.
 */
package app.sessionconfig;

public final class SessionConfigContinuation extends uo.c_2 {
   public SessionConfigLoader L$0;
   public Object result;
   public int label;
   public final SessionConfigLoader this$0;

   public SessionConfigContinuation(SessionConfigLoader receiver, uo.c_2 completion) {
      super(completion);
      this.this$0 = receiver;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(this);
   }
}
