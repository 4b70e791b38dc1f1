/*
 * Keeps the items, tags and flag across suspensions of MultiCollector.applyIssueFilter.
 * invokeSuspend stores the resume value, marks label with its sign bit and calls applyIssueFilter
 * again with this object and a null argument.
 */
package app.scan.flow;

import app.cleaner.MultiCollector;

import java.util.List;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

   public MultiCollector collector;
   public List items;
   public Set tags;
   public boolean flag;
   public Object result;
   public final MultiCollector owner;
   public int label;


   public StepContinuation(MultiCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.applyIssueFilter(null, this);
   }
}
