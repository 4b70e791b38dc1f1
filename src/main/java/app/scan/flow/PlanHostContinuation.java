/*
 * Saves the repository, issue id and buffer while NetworkSecurityRepository.muteIssue is
 * suspended. On resumption, invokeSuspend records the result, sets the sign bit of label to mark
 * re-entry and calls muteIssue with this object in place of an issue id.
 */
package app.scan.flow;

import channels.ChannelBuffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.network.IssueId;

public final class PlanHostContinuation extends ContinuationImpl {

   public NetworkSecurityRepository repository;
   public IssueId issueId;
   public ChannelBuffer buffer;
   public Object result;
   public int label;
   public final NetworkSecurityRepository owner;

   public PlanHostContinuation(NetworkSecurityRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.muteIssue((IssueId)null, this);
   }
}
