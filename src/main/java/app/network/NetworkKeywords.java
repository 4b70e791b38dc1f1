/*
 * Holds publicNetworkKeywords, a fixed set of lowercase words such as "guest" and "hotel", built
 * once in the static initializer.
 */
package app.network;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class NetworkKeywords {
   public static final Set publicNetworkKeywords;

   static {
      SetsKt.setOf(
         new String[]{
            "dns.google",
            "1dot1dot1dot1.cloudflare-dns.com",
            "dns.quad9.net",
            "security-filter-dns.cleanbrowsing.org",
            "208.67.222.222",
            "45.90.28.0",
            "8.26.56.26",
            "192.95.54.3",
            "8.8.8.8",
            "8.8.4.4",
            "1.1.1.1",
            "1.0.0.1",
            "9.9.9.9",
            "149.112.112.112"
         }
      );
      // Membership is exact and case-sensitive, which is why both "café" and "cafe" are listed;
      // "Hotel" would not be found.
      publicNetworkKeywords = SetsKt.setOf(
         new String[]{
            "public", "free", "guest", "café", "cafe", "airport", "hotel", "lobby", "library", "mcdonalds", "starbucks"
         }
      );
   }
}
