/*
 * Carries a resumption of DiagnosticsCollector.computeNetworkFingerprint: its fields can hold
 * network capabilities, Wi-Fi info, a TelephonyManager, a set, a list and an iterator, and k sends
 * control back into that method.
 */
package app.network;

import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import app.diagnostics.DiagnosticsCollector;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class NetworkInfoContinuation extends uo.c_2 {
   public NetworkCapabilities L$0;
   public WifiInfo L$1;
   public TelephonyManager L$2;
   public Set L$3;
   public List L$4;
   public Iterator L$5;
   public Object result;
   public int label;
   public final DiagnosticsCollector this$0;

   public NetworkInfoContinuation(DiagnosticsCollector receiver, uo.c_2 completion) {
      super(completion);
      this.this$0 = receiver;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the rest (label 2 becomes
      // -2147483646) before computeNetworkFingerprint is called with null for its three other
      // arguments and this object last.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.computeNetworkFingerprint(null, null, null, this);
   }
}
