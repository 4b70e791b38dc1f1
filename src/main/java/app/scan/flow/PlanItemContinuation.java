/*
 * Keeps the repository, fingerprint and ChannelHandle alive while
 * NetworkSecurityRepository.updateNetworkState is suspended. invokeSuspend saves the resume value,
 * sets the sign bit of label to signal resumption and calls updateNetworkState again with this
 * continuation and a null fingerprint.
 */
package app.scan.flow;

import channels.ChannelHandle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.network.NetworkFingerprint;

public final class PlanItemContinuation extends ContinuationImpl {

   public NetworkSecurityRepository repository;
   public NetworkFingerprint fingerprint;
   public ChannelHandle handle;
   public Object result;
   public int label;
   public final NetworkSecurityRepository owner;

   public PlanItemContinuation(NetworkSecurityRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.updateNetworkState((NetworkFingerprint)null, this);
   }
}
