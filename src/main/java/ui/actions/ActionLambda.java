/*
 * Composable callbacks that, when invoked with a Composer and a changed-flags Integer, render one
 * of four UI pieces chosen by kind, handing each the stored action and one-argument callback. The
 * two constructors differ only in argument order, and both ignore flags.
 */
package ui.actions;

import androidx.compose.runtime.Composer;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;

import com.facebook.appevents.j_2;
import com.google.android.gms.internal.gtm.u1_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import no.d0_2;

import panels.ActionPanels;

public final class ActionLambda implements Function2 {
   public final int kind;
   public final Function0 action;
   public final Function1 callback;

   public ActionLambda(Function0 action, Function1 callback, int flags, int kind) {
      this.kind = kind;
      this.action = action;
      this.callback = callback;
   }

   public ActionLambda(Function1 callback, Function0 action, int flags, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Kind 0 shows the delete-data confirmation dialog and kind 2 the action panel, while kind 1
      // calls u1_2.c and any value outside 0 to 2 calls j_2.a.
      switch (kind) {
         case 0:
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
            Function1 onConfirm = this.callback;
            UiHelpers.DeleteDataConfirmationDialog(changed, composer, this.action, onConfirm);
            break;
         case 1:
            u1_2.c(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.action, this.callback);
            break;
         case 2:
            ActionPanels.ActionPanel(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.action, this.callback);
            break;
         default:
            int defaultChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            Function1 onResult = this.callback;
            j_2.a(defaultChanged, composer, this.action, onResult);
      }

      return d0_2.a;
   }
}
