/*
 * Composable callbacks that render one of seven UI pieces, picked by kind, from three untyped
 * stored values and one Function0 action. Each branch casts first, second and third to the types
 * its composable takes and returns the same shared result. The three constructors differ only in
 * where the action sits among the arguments; all set the same fields and ignore flags.
 */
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

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import lists.ItemListState;

import modifiers.ModifierValue;
import modifiers.ViewModifier;

import no.d0_2;

public final class DialogLambda implements Function2 {
   public final int kind;
   /**
    * The meaning of these untyped slots depends on kind, and a value of the wrong type for its
    * kind fails only when invoke casts it.
    */
   public final Object first;
   public final Function0 action;
   public final Object second;
   public final Object third;

   public DialogLambda(Object first, Function0 action, Object second, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.action = action;
      this.second = second;
      this.third = third;
   }

   public DialogLambda(Object first, Object second, Function0 action, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.action = action;
      this.third = third;
   }

   public DialogLambda(Object first, Object second, Object third, Function0 action, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.action = action;
   }

   /**
    * Every branch first checks that the changed argument is an Integer, throwing on any other type
    * or on null, and then computes its own flags through updateChangedFlags.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         // Kind 0 expects first and second to be strings and third a two-argument content lambda;
         // for example, first "Start" and second "End" lead to TimeRangePickerDialog("Start",
         // "End", content, action).
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
            Function2 content = (Function2)this.third;
            Function0 onAction = this.action;
            TimeRangePickerDialogs.TimeRangePickerDialog((String)this.first, (String)this.second, content, onAction, composer, changed);
            return d0_2.a;
         }
         // Kind 1 expects first and second to be the strings shown by ValueRow and third its
         // ViewModifier, which is passed after the action.
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
            Function0 onAction = this.action;
            ViewModifier modifier = (ViewModifier)this.third;
            ValueRowComponents.ValueRow((String)this.first, (String)this.second, onAction, modifier, composer, changed);
            return d0_2.a;
         }
         // Kind 2 expects first to be a SettingsRepo and second and third to be more Function0
         // actions, so three actions reach showNotificationOnboarding in the order action, second,
         // third.
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            Function0 secondAction = (Function0)this.second;
            Function0 thirdAction = (Function0)this.third;
            SideSheetHelpers.showNotificationOnboarding((SettingsRepo)this.first, this.action, secondAction, thirdAction, composer, changed);
            return d0_2.a;
         }
         // Kind 3 expects first to be the ScanPromotionType, second a second action and third the
         // AnalyticsUtil passed to PromotionDialog.
         case 3: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            Function0 secondAction = (Function0)this.second;
            AnalyticsUtil analytics = (AnalyticsUtil)this.third;
            AppUtils.PromotionDialog((ScanPromotionType)this.first, this.action, secondAction, analytics, composer, changed);
            return d0_2.a;
         }
         // Kind 4 expects first to be a UiState, second the GroupedFileReviewViewModel and third a
         // one-argument callback for ItemThumbnailRow.
         case 4: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            GroupedFileReviewViewModel viewModel = (GroupedFileReviewViewModel)this.second;
            Function1 callback = (Function1)this.third;
            DuplicatesUiKt.ItemThumbnailRow((UiState)this.first, this.action, viewModel, callback, composer, changed);
            return d0_2.a;
         }
         // Kind 5 expects first to be an ItemListState and second a List for PageCounter; in this
         // call the modifier comes before the action.
         case 5: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            ModifierValue modifier = (ModifierValue)this.third;
            Function0 onAction = this.action;
            ImagePreviewComponents.PageCounter((ItemListState)this.first, (List)this.second, modifier, onAction, composer, changed);
            return d0_2.a;
         }
         // Any other kind expects first to be the ViewModifier, second a GroupEntry and third a
         // one-argument callback for ImageItem.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            GroupEntry entry = (GroupEntry)this.second;
            Function0 onAction = this.action;
            Function1 callback = (Function1)this.third;
            ImageItemKt.ImageItem((ViewModifier)this.first, entry, onAction, callback, composer, changed);
            return d0_2.a;
         }
      }
   }
}
