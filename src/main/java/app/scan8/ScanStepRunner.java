/*
 * Forwards each ScanState emitted to it to SelbeRixWorker.onScanStateChanged, together with the
 * worker and the CompletableDeferred it was built with. Every variant, including the default,
 * makes the same call, so variant changes no behaviour in this class. Pending work is reported by
 * returning the suspended marker, and any other result is replaced by Unit.
 */
package app.scan8;

import ee.evralor.security.features.av.workers.SelbeRixWorker;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import app.scan3.ScanState;

public final class ScanStepRunner implements FlowCollector {

   public final int variant;
   public final SelbeRixWorker worker;
   public final CompletableDeferred job;

   public ScanStepRunner(SelbeRixWorker worker, CompletableDeferred job, int variant) {
      super();
      this.variant = variant;
      this.worker = worker;
      this.job = job;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Variants 0, 1 and 2 and any other value all reach the same handler with the same
      // arguments.
      switch(this.variant) {
         case 0: {
            Object result = SelbeRixWorker.onScanStateChanged(
               this.worker, (ScanState)value, this.job, continuation
            );
            // Passing the suspended marker through lets the flow wait for onScanStateChanged to
            // resume it, while a finished call reports Unit to the collector.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         }
         case 1: {
            Object result = SelbeRixWorker.onScanStateChanged(
               this.worker, (ScanState)value, this.job, continuation
            );
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         }
         case 2: {
            Object result = SelbeRixWorker.onScanStateChanged(
               this.worker, (ScanState)value, this.job, continuation
            );
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         }
         default: {
            Object result = SelbeRixWorker.onScanStateChanged(
               this.worker, (ScanState)value, this.job, continuation
            );
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         }
      }
   }
}
