package ui.actions;

import app.analytics.AnalyticsUtil;

import androidx.compose.runtime.Composer;

import app.cleaner.GroupEntry;
import app.files.categories.UiState;
import app.gallery.grid.ImageItemKt;
import app.gallery.ui.ImagePreviewComponents;
import app.helpers.AppUtils;
import app.junk.DuplicatesUiKt;
import app.junk.GroupedFileReviewViewModel;
import app.scan3.ScanPromotionType;
import app.settings2.SettingsRepo;
import app.ui.SideSheetHelpers;
import app.ui.components.ValueRowComponents;

import bp.l;

import functions.SuspendAction;
import functions.ZeroArgAction;

import java.util.List;

import lists.ItemListState;

import modifiers.ModifierValue;
import modifiers.ViewModifier;

import no.d0_2;

/**
 * One class for several composable calls; kind picks the call and fixes how first, second and
 * third are cast.
 */
public final class DialogLambda implements SuspendAction {
   public final int kind;
   public final Object first;
   public final ZeroArgAction action;
   public final Object second;
   public final Object third;

   /**
    * The three constructors differ only in which parameter position holds the action.
    */
   public DialogLambda(Object first, ZeroArgAction action, Object second, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.action = action;
      this.second = second;
      this.third = third;
   }

   public DialogLambda(Object first, Object second, ZeroArgAction action, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.action = action;
      this.third = third;
   }

   public DialogLambda(Object first, Object second, Object third, ZeroArgAction action, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every case casts changedArg to Integer first, which throws if it is null or another type;
      // its value is not passed on.
      switch (this.kind) {
         // Kind 0: first and second are the two Strings, third the dialog content.
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
            SuspendAction content = (SuspendAction)this.third;
            ZeroArgAction onAction = this.action;
            TimeRangePickerDialogs.TimeRangePickerDialog((String)this.first, (String)this.second, content, onAction, composer, changed);
            return d0_2.a;
         }
         // Kind 1: third must be a ViewModifier, passed after the action.
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
            ZeroArgAction onAction = this.action;
            ViewModifier modifier = (ViewModifier)this.third;
            ValueRowComponents.ValueRow((String)this.first, (String)this.second, onAction, modifier, composer, changed);
            return d0_2.a;
         }
         // Kind 2: first is a CacheStore and second and third are further actions.
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            ZeroArgAction secondAction = (ZeroArgAction)this.second;
            ZeroArgAction thirdAction = (ZeroArgAction)this.third;
            SideSheetHelpers.showNotificationOnboarding((SettingsRepo)this.first, this.action, secondAction, thirdAction, composer, changed);
            return d0_2.a;
         }
         // Kind 3: third must be an AnalyticsUtil.
         case 3: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            ZeroArgAction secondAction = (ZeroArgAction)this.second;
            AnalyticsUtil analytics = (AnalyticsUtil)this.third;
            AppUtils.PromotionDialog((ScanPromotionType)this.first, this.action, secondAction, analytics, composer, changed);
            return d0_2.a;
         }
         // Kind 4: second is the review view model, third the callback.
         case 4: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            GroupedFileReviewViewModel viewModel = (GroupedFileReviewViewModel)this.second;
            l callback = (l)this.third;
            DuplicatesUiKt.ItemThumbnailRow((UiState)this.first, this.action, viewModel, callback, composer, changed);
            return d0_2.a;
         }
         // Kind 5: the modifier goes before the action here, unlike kind 1.
         case 5: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            ModifierValue modifier = (ModifierValue)this.third;
            ZeroArgAction onAction = this.action;
            ImagePreviewComponents.PageCounter((ItemListState)this.first, (List)this.second, modifier, onAction, composer, changed);
            return d0_2.a;
         }
         // Every kind other than 0 to 5 lands here, so first must then be a ViewModifier and
         // second a GroupEntry.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            GroupEntry entry = (GroupEntry)this.second;
            ZeroArgAction onAction = this.action;
            l callback = (l)this.third;
            ImageItemKt.ImageItem((ViewModifier)this.first, entry, onAction, callback, composer, changed);
            return d0_2.a;
         }
      }
   }
}
