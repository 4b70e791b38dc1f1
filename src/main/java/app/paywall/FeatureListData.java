/*
 * Defines two fixed lists of PaywallFeature entries, each built once at class load from string
 * resource IDs: a title, an optional description and a number. Both lists have four entries and
 * end with the no-ads item, which has no description.
 */
package app.paywall;

import ee.evralor.security.R;

import kotlin.collections.CollectionsKt;

public abstract class FeatureListData {
   public static final PaywallFeatureSet freeFeatures = new PaywallFeatureSet(
      CollectionsKt.listOf(
         new PaywallFeature[]{
            new PaywallFeature(R.string.feature_title_1_always_on_protection, R.string.feature_desc_1_keep_phone_safe, 4),
            new PaywallFeature(R.string.feature_title_1_full_phone_scan, R.string.feature_desc_1_all_files, 4),
            new PaywallFeature(
               R.string.feature_title_1automatic_digital_identity_safety_check,
               R.string.feature_desc_1_get_alerts_when_exposed,
               4
            ),
            new PaywallFeature(R.string.feature_title_1_no_ads, null, 6)
         }
      )
   );
   /**
    * Starts with the coming-soon VPN item and leaves out the full phone scan; the other three
    * items match freeFeatures in the same order.
    */
   public static final PaywallFeatureSet premiumFeatures = new PaywallFeatureSet(
      CollectionsKt.listOf(
         new PaywallFeature[]{
            new PaywallFeature(R.string.feature_coming_soon_vpn, R.string.feature_desc_coming_soon_vpn, 4),
            new PaywallFeature(R.string.feature_title_1_always_on_protection, R.string.feature_desc_1_keep_phone_safe, 4),
            new PaywallFeature(
               R.string.feature_title_1automatic_digital_identity_safety_check,
               R.string.feature_desc_1_get_alerts_when_exposed,
               4
            ),
            new PaywallFeature(R.string.feature_title_1_no_ads, null, 6)
         }
      )
   );
}
