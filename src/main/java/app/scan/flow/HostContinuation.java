/*
 * Keeps the repository and buffer across suspensions of
 * NetworkSecurityRepository.clearNotifiedState. invokeSuspend stores the resume value, flags label
 * and calls clearNotifiedState again with this object.
 */
package app.scan.flow;

import channels.ChannelBuffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostContinuation extends ContinuationImpl {

   public NetworkSecurityRepository repository;
   public ChannelBuffer buffer;
   public Object result;
   public int label;
   public final NetworkSecurityRepository owner;


   public HostContinuation(NetworkSecurityRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the following call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.clearNotifiedState(this);
   }
}
