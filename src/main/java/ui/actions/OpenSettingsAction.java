/*
 * Zero-argument action that opens a system settings screen for the app whose package name comes
 * from the stored context, with kind choosing the screen. Kinds 1 and 2 behave the same way, and
 * any other kind past 0 to 2 delegates to ContextNavigator.open and returns its result.
 */
package ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import navigation.ContextNavigator;

import no.d0_2;

public final class OpenSettingsAction implements Function0 {
   public final int kind;
   public final Context context;

   public OpenSettingsAction(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      Object outcome;
      Intent intent;
      Context target;
      switch (this.kind) {
         case 0:
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            target = this.context;
            // The notification settings screen takes the target package from this extra rather
            // than from a data URI.
            intent.putExtra("android.provider.extra.APP_PACKAGE", target.getPackageName());
            target.startActivity(intent);
            outcome = d0_2.a;
            break;
         case 1:
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            target = this.context;
            // A package URI with no fragment, such as package:com.example.app, selects the details
            // page for this app.
            intent.setData(Uri.fromParts("package", target.getPackageName(), null));
            target.startActivity(intent);
            outcome = d0_2.a;
            break;
         case 2:
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            target = this.context;
            intent.setData(Uri.fromParts("package", target.getPackageName(), null));
            target.startActivity(intent);
            outcome = d0_2.a;
            break;
         default:
            outcome = ContextNavigator.open(this.context);
      }

      return outcome;
   }
}
