/*
 * Two composables written directly against the composer. requestExternalStoragePermission picks a
 * permission list and two texts by API level, keeps an OpenSettingsAction across passes, and hands
 * them with both callbacks to AppUtils.PermissionRequest. bannerForTopic keeps a Boolean state and
 * emits PermissionWarningDialog while it is true. It passes the same state to the actions that
 * answer the dialog and to BreachOnboardingContent. Both functions turn argument comparisons into
 * change flags and skip the body only when every argument is unchanged and composerImpl.x() is
 * true. Both end by giving the non-null result of composerImpl.r() a restart object built from the
 * original arguments and changed.
 */
package app.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.b
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.s_2
import app.common.CallbackLambda
import app.util2.AppUtils
import ee.evralor.security.MainApplication
import ee.evralor.security.R
import app.settings2.SettingsRepo
import g2.z0_2
import app.util.SharedHelpers
import app.onboarding.ResetAndInvokeAction
import app.onboarding.BreachOnboardingContent
import app.dialogs.PermissionWarningDialog
import app.locals.AppController
import app.locals.AppLocals
import ui.actions.OpenSettingsAction
import ui.actions.DialogLambda
import app.gallery.ui.ComposableAdapter
import app.screens.SettingsScreen
import app.analytics.TrackScreen
import r0.l5_2

// The decompiled composables (storage permission request, notification-permission onboarding) moved verbatim out of SideSheetHelpers' companion so its holder state compiles; left out until mended.
object SideSheetHelpersDecompiled {
        /**
         * The callbacks are not called here; they only reach AppUtils.PermissionRequest and the
         * restart object.
         */
        @JvmStatic
        fun requestExternalStoragePermission(
            onPermissionGiven: () -> Unit,
            onPermissionDenied: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            // Any m_2 that is not an s_2 makes this cast throw ClassCastException.
            val composerImpl = composer as s_2
            composerImpl.V(-819168373)
            // Standard Compose change bits, three per parameter after the force bit. 4 means
            // changed, 2 means unchanged. They are only computed here when the caller left the
            // slot uncertain.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(onPermissionGiven)) 4 else 2) or changed
            } else {
                // When the caller already set the bits for onPermissionGiven, they are kept as
                // given; e.g. changed 4 stays 4 and the argument is not compared.
                changed
            }
            if ((changed and 0x30) == 0) {
                // Same for onPermissionDenied in bits 4 to 6: with changed 0, a new callback adds
                // 32 to dirty and the same callback adds 16.
                dirty = dirty or (if (composerImpl.i(onPermissionDenied)) 32 else 16)
            }
            // 18 is 2 | 16, meaning both callbacks are unchanged and bit 0 is clear; only then may
            // the body be skipped.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val localContext = z0_2.b_3
                val applicationContext = (composerImpl.k(localContext) as Context).applicationContext
                // Throws ClassCastException unless the application context is MainApplication; the
                // repository is read on every pass that is not skipped.
                val settingsRepo = (applicationContext as MainApplication).settingsRepo
                // Compared by identity with what composerImpl.H() returns; a match means no value
                // is stored yet and one must be built.
                val empty = l.a
                // From API 33 the media permission replaces the two storage permissions, so each
                // branch asks for its own list and texts.
                if (Build.VERSION.SDK_INT >= 33) {
                    composerImpl.T(664180379)
                    val context = composerImpl.k(localContext) as Context
                    // One permission here against two in the older branch; PermissionRequest takes
                    // the list either way.
                    val permissions = listOf("android.permission.READ_MEDIA_IMAGES")
                    // Both texts take the app-name value as their only format argument, wrapped in
                    // an Any array; the older branch's texts take none.
                    val needMediaAccess = SharedHelpers.Q(
                        R.string.need_media_access_for_function,
                        arrayOf<Any>(SharedHelpers.P(R.string.app_name, composerImpl)),
                        composerImpl
                    )
                    val mediaAccessDenied = SharedHelpers.Q(
                        R.string.media_access_denied_explanation,
                        arrayOf<Any>(SharedHelpers.P(R.string.app_name, composerImpl)),
                        composerImpl
                    )
                    composerImpl.T(1684011237)
                    val contextChanged = composerImpl.i(context)
                    var openSettings = composerImpl.H()
                    // The settings action is rebuilt when the context changes, otherwise reused
                    // from the slot table. Variant 1 here, 2 in the older branch.
                    if (contextChanged || openSettings === empty) {
                        openSettings = OpenSettingsAction(context, 1)
                        composerImpl.e0(openSettings)
                    }
                    // Unchecked cast: whatever the slot returned must be callable with no
                    // arguments.
                    val settingsAction = openSettings as () -> Unit
                    composerImpl.p(false)
                    // Shifting by 9 moves the callbacks' bits three slots up, to the fourth and
                    // fifth arguments of PermissionRequest. The 6 marks the first argument, the
                    // fixed permission list, as static.
                    val shiftedFlags = dirty shl 9
                    // Example: dirty 18, with both callbacks unchanged, shifts to 9216; the two
                    // masks keep 1024 and 8192, and OR 6 gives 9222.
                    AppUtils.PermissionRequest(
                        permissions,
                        needMediaAccess,
                        mediaAccessDenied,
                        onPermissionGiven,
                        onPermissionDenied,
                        settingsAction,
                        settingsRepo,
                        composerImpl,
                        (shiftedFlags and 0x1c00) or 6 or (shiftedFlags and 0xe000)
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.T(665153593)
                    val context = composerImpl.k(localContext) as Context
                    val permissions = listOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                    val needFilesAccess = SharedHelpers.P(R.string.need_files_and_media_access, composerImpl)
                    val storageDenied = SharedHelpers.P(R.string.storage_permission_denied, composerImpl)
                    composerImpl.T(1684042166)
                    val contextChanged = composerImpl.i(context)
                    var openSettings = composerImpl.H()
                    if (contextChanged || openSettings === empty) {
                        openSettings = OpenSettingsAction(context, 2)
                        composerImpl.e0(openSettings)
                    }
                    val settingsAction = openSettings as () -> Unit
                    composerImpl.p(false)
                    val shiftedFlags = dirty shl 9
                    // The flags are built as in the newer branch; only the list, the texts, the T
                    // key and the OpenSettingsAction variant differ.
                    AppUtils.PermissionRequest(
                        permissions,
                        needFilesAccess,
                        storageDenied,
                        onPermissionGiven,
                        onPermissionDenied,
                        settingsAction,
                        settingsRepo,
                        composerImpl,
                        (shiftedFlags and 0x1c00) or 6 or (shiftedFlags and 0xe000)
                    )
                    composerImpl.p(false)
                }
            }
            // Reached on both paths, skipped or not, so the restart object is set either way.
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // Re-runs the function with the original arguments and flags when this scope is
                // recomposed.
                endRestartGroup.d = ComposableAdapter(onPermissionGiven, onPermissionDenied, changed, 1)
            }
        }

        /**
         * onBackPressed is used only in the CallbackLambda given to l5_2.a, while
         * onContinueWithoutPermission goes both to the dismiss action and to
         * BreachOnboardingContent.
         */
        @JvmStatic
        fun bannerForTopic(
            settingsRepo: SettingsRepo,
            onPermissionGiven: () -> Unit,
            onContinueWithoutPermission: () -> Unit,
            onBackPressed: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.V(-1513137617)
            // The caller's flags are OR-ed with all four computed flags, not only with uncertain
            // slots.
            val dirty = changed or
                (if (composerImpl.i(settingsRepo)) 4 else 2) or
                (if (composerImpl.i(onPermissionGiven)) 32 else 16) or
                (if (composerImpl.i(onContinueWithoutPermission)) 256 else 128) or
                (if (composerImpl.i(onBackPressed)) 2048 else 1024)
            // 1170 is 2 | 16 | 128 | 1024, meaning all four parameters are unchanged.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                // With changed 0 and all four arguments unchanged, dirty is 1170, and the 0x493
                // mask (1171) leaves 1170. A caller's bit 0 would survive the mask and give 1171,
                // forcing the body.
                composerImpl.N()
            } else {
                // Both run first on every pass that is not skipped, before the dialog and the main
                // content.
                TrackScreen("Breach Check - Onboarding", null, composerImpl, 6)
                SettingsScreen.Content(0, composerImpl)
                // Used only by BreachOnboardingContent below.
                val controller = composerImpl.k(AppLocals.controller) as AppController
                composerImpl.T(-1168643204)
                var isDialogShown: Any? = composerImpl.H()
                val empty = l.a
                if (isDialogShown === empty) {
                    // The dialog flag starts false and survives recomposition through the slot
                    // table. The same state object goes to both actions and to the content below.
                    isDialogShown = b.o(false)
                    composerImpl.e0(isDialogShown)
                }
                // Unchecked cast: the slot must hold the MutableState<Boolean> built above, on
                // this or an earlier pass.
                val dialogState = isDialogShown as n1_2<Boolean>
                composerImpl.p(false)
                composerImpl.T(-1168641473)
                if (dialogState.value) {
                    // The message is read only on passes where the dialog is shown.
                    val message = SharedHelpers.P(R.string.you_might_miss_important_notifications, composerImpl)
                    composerImpl.T(-1168634013)
                    var confirmAction: Any? = composerImpl.H()
                    // Rebuilt when onPermissionGiven was flagged changed (32 in its slot), so a
                    // new callback is not missed.
                    if ((dirty and 0x70) == 32 || confirmAction === empty) {
                        // Example: changed 0 and a new onPermissionGiven make its slot 32, so the
                        // stored action is replaced even though H() returned one. Both actions get
                        // the same dialogState that decides whether the dialog is shown.
                        confirmAction = ResetAndInvokeAction(dialogState, onPermissionGiven, 0)
                        composerImpl.e0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composerImpl.p(false)
                    composerImpl.T(-1168629523)
                    var dismissAction: Any? = composerImpl.H()
                    // Same rule for onContinueWithoutPermission, whose changed value is 256.
                    if ((dirty and 0x380) == 256 || dismissAction === empty) {
                        dismissAction = ResetAndInvokeAction(dialogState, onContinueWithoutPermission, 1)
                        composerImpl.e0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composerImpl.p(false)
                    // dirty and 0xe forwards the settingsRepo flags as the dialog's first
                    // argument.
                    PermissionWarningDialog.Show(
                        settingsRepo,
                        message,
                        null,
                        onConfirm,
                        onDismiss,
                        composerImpl,
                        dirty and 0xe,
                        4
                    )
                }
                composerImpl.p(false)
                // BreachOnboardingContent receives the same dialogState object as the two dialog
                // actions, so all of them see one flag.
                l5_2.a(
                    null,
                    b1.j_2.d(1101243635, CallbackLambda(2, onBackPressed), composerImpl),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    b1.j_2.d(
                        1063137342,
                        BreachOnboardingContent(onContinueWithoutPermission, controller, dialogState),
                        composerImpl
                    ),
                    composerImpl,
                    805306416,
                    509
                )
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // Holds all four arguments in parameter order and the caller's changed, not dirty,
                // with a trailing 2 where ComposableAdapter gets 1.
                endRestartGroup.d = DialogLambda(
                    settingsRepo,
                    onPermissionGiven,
                    onContinueWithoutPermission,
                    onBackPressed,
                    changed,
                    2
                )
            }
        }
}
