/*
 * Wraps either a PaywallViewModel or a NetworkSecurityViewModel as a composable callback that
 * renders PaywallOptions or ContentTabs for it, choosing by the kind each constructor sets.
 */
package app.paywall;

import androidx.lifecycle.ViewModel;

import app.scan.flow.NetworkSecurityViewModel;

import kotlin.jvm.functions.Function2;

import no.d0_2;

import app.ui2.SecurityScreens;

public final class ContentComposable implements Function2 {
   /**
    * Set only by the constructors: 0 pairs with a PaywallViewModel, 1 with a
    * NetworkSecurityViewModel; invoke casts content on that basis, so a mismatched pair would end
    * in ClassCastException.
    */
   public final int $kind$contents;
   public final ViewModel content;
   public final int $changed;

   public ContentComposable(NetworkSecurityViewModel content, int changed) {
      this.$kind$contents = 1;
      this.content = content;
      this.$changed = changed;
   }

   public ContentComposable(PaywallViewModel content, int changed) {
      this.$kind$contents = 0;
      this.content = content;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (this.$kind$contents) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
            ((Number) changedObj).intValue();
            PaywallUi.PaywallOptions(
               (PaywallViewModel) this.content,
               composer,
               androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1)
            );
            return d0_2.a;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
            ((Number) changedObj).intValue();
            SecurityScreens.ContentTabs(
               (NetworkSecurityViewModel) this.content,
               composer,
               androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1)
            );
            return d0_2.a;
         }
      }
   }
}
