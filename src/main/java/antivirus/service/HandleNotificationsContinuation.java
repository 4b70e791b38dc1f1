/*
 * Keeps the saved state of handleSecurityNotifications across suspensions, including the
 * notification collection, its iterator and the current element, so that a loop over the
 * notifications can continue where it stopped. k stores the resumed result, sets the top bit of
 * labelBits and calls the method again with a null argument and this continuation.
 */
package antivirus.service;

import ee.evralor.security.features.av.services.AvRealTimeProtectionService;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class HandleNotificationsContinuation extends c_2 {
   public AvRealTimeProtectionService savedService;
   public Object savedValue;
   public Collection notifications;
   public Iterator iterator;
   public Object currentElement;
   public Object result;
   public final AvRealTimeProtectionService service;
   public int labelBits;

   public HandleNotificationsContinuation(AvRealTimeProtectionService service, Continuation continuation) {
      super(continuation);
      this.service = service;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.service.handleSecurityNotifications(null, this);
   }
}
