/*
 * Holds the state of SelbeRixWorker.onScanStateChanged across suspension points: the worker, saved
 * state, job, scan session and a long value. invokeSuspend records the resume value, sets the sign
 * bit of label and calls onScanStateChanged again with this continuation and a null state and job.
 */
package app.scan8;

import ee.evralor.security.features.av.workers.SelbeRixWorker;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.scan3.ScanState;

import sessions.ScanSession;

public final class ScanWorkerContinuation extends ContinuationImpl {

   public SelbeRixWorker worker;
   public Object savedState;
   public Object savedJob;
   public ScanSession session;
   public long savedValue;
   public Object result;
   public int label;
   public final SelbeRixWorker target;


   public ScanWorkerContinuation(SelbeRixWorker target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SelbeRixWorker.onScanStateChanged(this.target, (ScanState)null, (CompletableDeferred)null, this);
   }
}
