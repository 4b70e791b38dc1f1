/*
 * Captures the arguments of PaywallContentUi.PaywallContent, namely an enabled flag, four strings,
 * purchase and dismiss callbacks and two flag values, and replays that call when invoked as a
 * composable callback with a composer.
 */
package app.paywall;

import app.drarodor.PaywallContentUi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class PaywallContentComposable implements Function2 {
   /**
    * Set from the constructor's last argument; invoke makes the identical PaywallContent call for
    * kind 0 and for every other kind, so the value does not change what is drawn.
    */
   public final int $kind$subtitle;
   public final boolean $enabled;
   public final String $title;
   public final String $subtitle;
   public final String $description;
   public final String $ctaText;
   public final Function0 $onPurchase;
   public final Function0 $onDismiss;
   public final int $flags;
   public final int $extraFlags;

   public PaywallContentComposable(boolean enabled, String title, String subtitle, String description, String ctaText, Function0 onPurchase, Function0 onDismiss, int flags, int extraFlags, int kind) {
      this.$kind$subtitle = kind;
      this.$enabled = enabled;
      this.$title = title;
      this.$subtitle = subtitle;
      this.$description = description;
      this.$ctaText = ctaText;
      this.$onPurchase = onPurchase;
      this.$onDismiss = onDismiss;
      // flags feeds the changed-flags argument after bit 1 is set, while extraFlags is passed
      // through unchanged as the last argument.
      this.$flags = flags;
      this.$extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (this.$kind$subtitle) {
         case 0: {
            androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerObj;
            ((Number) changedObj).intValue();
            PaywallContentUi.PaywallContent(
               this.$enabled,
               this.$title,
               this.$subtitle,
               this.$description,
               this.$ctaText,
               this.$onPurchase,
               this.$onDismiss,
               $composer,
               androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1),
               this.$extraFlags
            );
            return d0_2.a;
         }
         default: {
            androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerObj;
            ((Number) changedObj).intValue();
            PaywallContentUi.PaywallContent(
               this.$enabled,
               this.$title,
               this.$subtitle,
               this.$description,
               this.$ctaText,
               this.$onPurchase,
               this.$onDismiss,
               $composer,
               androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1),
               this.$extraFlags
            );
            return d0_2.a;
         }
      }
   }
}
