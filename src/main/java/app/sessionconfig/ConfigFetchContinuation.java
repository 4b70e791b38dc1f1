/*
 * Carries a resumption of Connection.fetchConfigs; k stores the resumed value, sets the sign bit
 * of label and calls fetchConfigs again with this object.
 */
package app.sessionconfig;

public final class ConfigFetchContinuation extends uo.c_2 {
   public Object L$0;
   public up.a_2 L$1;
   public Object result;
   public int label;
   public final Connection this$0;

   public ConfigFetchContinuation(Connection receiver, uo.c_2 completion) {
      super(completion);
      this.this$0 = receiver;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchConfigs(this);
   }
}
