/*
 * Holds the suspended state of NetworkSecurityRepository.shouldNotify between resumptions. Its
 * fields keep the repository, issue, fingerprint and buffer across a suspension point, and
 * invokeSuspend re-enters shouldNotify with this object.
 */
package app.scan.flow;

import channels.ChannelBuffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.network.NetworkFingerprint;

import app.network.SecurityIssue;

public final class ConfigContinuation extends ContinuationImpl {

   public NetworkSecurityRepository repository;
   public SecurityIssue issue;
   public NetworkFingerprint fingerprint;
   public ChannelBuffer buffer;
   public Object result;
   public final NetworkSecurityRepository owner;
   public int label;


   public ConfigContinuation(NetworkSecurityRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags the following shouldNotify call as a resumption of
      // this object, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.shouldNotify((SecurityIssue)null, (NetworkFingerprint)null, this);
   }
}
