/*
 * Implements two small coroutine lambdas that never suspend, chosen by kind. Kind 0 pairs a
 * SecurityState with a boolean. Any other kind turns a PermissionStatus and a boolean into a map
 * from permission type to the list of missing permissions. invoke copies its two arguments into a
 * fresh instance of the same kind and runs k at once, so k reads only the fields that invoke set.
 */
package antivirus.service;

import java.util.List;

import no.d0_2;
import kotlin.Pair;

import kotlin.ResultKt;

import to.a_2;

import app.checks.PermissionStatus;
import app.checks.LocationPermission;
import app.checks.BackgroundLocationPermission;

import app.collections.readonly.w_2;

import app.scan.flow.SecurityState;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;

import uo.i_2;

import kotlin.collections.builders.MapBuilder;

public final class ScanResultsCoroutine extends i_2 implements Function3<Object, Object, Object, Object> {
   /**
    * flag holds the second argument; input holds the SecurityState for kind 0, or the
    * PermissionStatus for every other kind.
    */
   public boolean flag;
   public Object input;
   // Selects which of the two lambdas this instance runs.
   public final int kind;

   public ScanResultsCoroutine(int arity, Continuation continuation, int kind) {
      super(arity, continuation);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object completion) {
      switch (kind) {
         case 0: {
            SecurityState state = (SecurityState) first;
            boolean flagValue = (Boolean) second;
            Continuation continuation = (Continuation) completion;
            // Each call builds its own instance, so calls running at the same time never share
            // input or flag.
            ScanResultsCoroutine coroutine = new ScanResultsCoroutine(3, continuation, 0);
            coroutine.input = state;
            coroutine.flag = flagValue;
            return coroutine.k(d0_2.a);
         }
         default: {
            PermissionStatus status = (PermissionStatus) first;
            boolean flagValue = (Boolean) second;
            Continuation continuation = (Continuation) completion;
            ScanResultsCoroutine coroutine = new ScanResultsCoroutine(3, continuation, 1);
            coroutine.input = status;
            coroutine.flag = flagValue;
            return coroutine.k(d0_2.a);
         }
      }
   }

   @Override
   public final Object k(Object result) {
      switch (kind) {
         case 0: {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = a_2.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            SecurityState state = (SecurityState) this.input;
            boolean flag = this.flag;
            return new Pair(state, flag);
         }
         default: {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = a_2.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            PermissionStatus status = (PermissionStatus) this.input;
            boolean flag = this.flag;
            Object permissions;
            // An inactive status gives an empty map, whatever its lists hold and whatever the flag
            // is.
            if (status.active) {
               MapBuilder builder = new MapBuilder();
               List missing = status.missingPermissions;
               // Empty lists are left out, so a key appears only when something is missing; for
               // example, an active status whose missing list is [A] gives, with flag false, a map
               // holding only LocationPermission to [A].
               if (!missing.isEmpty()) {
                  builder.put(LocationPermission.INSTANCE, missing);
               }
               // Background entries need both the flag and backgroundActive; with both true but an
               // empty background list, still no BackgroundLocationPermission key is added.
               if (flag && status.backgroundActive) {
                  List missingBackground = status.missingBackgroundPermissions;
                  if (!missingBackground.isEmpty()) {
                     builder.put(BackgroundLocationPermission.INSTANCE, missingBackground);
                  }
               }
               permissions = builder.build();
            } else {
               permissions = kotlin.collections.MapsKt.emptyMap();
            }
            return permissions;
         }
      }
   }
}
