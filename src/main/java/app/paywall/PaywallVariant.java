/*
 * Declares two distinct shared PaywallState objects of this class, variantA and variantB.
 */
package app.paywall;

public final class PaywallVariant extends PaywallState {
   public static final PaywallVariant variantA = new PaywallVariant();
   public static final PaywallVariant variantB = new PaywallVariant();
}
