/*
 * Declares eight constants, one per connection kind, each a separate NetworkCategory built with
 * the no-argument constructor when the class loads; mobileCategory and cellularCategory are
 * distinct objects, so a reference check against one never matches the other.
 */
package app.network;

public final class NetworkCategory extends NetworkCategoryBase {
   public static final NetworkCategory wifiCategory = new NetworkCategory();
   public static final NetworkCategory cellularCategory = new NetworkCategory();
   public static final NetworkCategory ethernetCategory = new NetworkCategory();
   public static final NetworkCategory vpnCategory = new NetworkCategory();
   public static final NetworkCategory bluetoothCategory = new NetworkCategory();
   public static final NetworkCategory unknownCategory = new NetworkCategory();
   public static final NetworkCategory mobileCategory = new NetworkCategory();
   public static final NetworkCategory offlineCategory = new NetworkCategory();
}
