/*
 * Exposes defaultVariant, a shared instance of this field-less PaywallState subtype.
 */
package app.paywall;

public final class DefaultPaywallVariant extends PaywallState {
   public static final DefaultPaywallVariant defaultVariant = new DefaultPaywallVariant();
}
