/*
 * Gathers unrelated static helpers: three Compose screen functions (a configurable dialog, an
 * uninstaller screen and an accuracy picker), two lazily built vector icons, a recursive view-tree
 * path matcher, ad-request and event-data builders, coroutine exception routing, and subtitle cue
 * size handling. The composable functions share one flow. They fill in the per-argument change
 * bits the caller left at zero, then either skip the body or rebuild it. Last, they attach a
 * restart object that holds the caller's changed words and the argument values. The icon builders
 * use the nullable fields as caches, so only the first call builds. The matcher i and the child
 * filter j work together to walk down the view tree.
 */
package kotlin.jvm.internal

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.widget.ImageView

import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2

import appuninstall.AppUninstallerViewModel
import appuninstall.CheckUsageStatsPermission
import app.common2.BooleanActionLambda
import com.google.android.gms.ads.MobileAds
import com.inmobi.compliance.InMobiPrivacyCompliance
import composable.ComposableSlot
import kotlin.coroutines.CoroutineContext as Context2
import kotlinx.coroutines.CoroutineExceptionHandler as CoroutineFaultHandler
import belvera.CrashTracker
import dialogs.Dialogs
import ee.evralor.security.R
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Function1 as OneArgAction
import kotlin.Function2 as SuspendAction
import kotlin.Function0 as ZeroArgAction
import app.gallery.ui.ComposableAdapter
import app.gallery.ui.PlayerSheetLambdas
import graphics.ColorValues
import graphics.OutlineShape
import graphics.SolidBrush
import handlers.ContextException
import handlers.HandlerRegistry
import json.JsonCodec
import json.JsonNode
import jsontree.ResultCallback
import jsontree.TreeEncoder
import material.AlertDialogRestart
import material.ColorTokens
import material.DialogDefaults
import material.DialogLayout
import material.ShapeTokens
import app.preferences.AccuracyLevel
import modifier.UiModifier
import options.OptionItem
import owners.ViewModelOwners
import pathmatch.PathComponent
import pathmatch.ViewText
import platform.CompositionLocals
import platform.PageSegmentIterator
import properties.DialogSettings
import app.ui.components.ValueRowComponents
import screens.ScreenComponents
import ui.actions.SelectionCallback
import app.serial.SerializationCodec
import app.settings.ComposableLambdaWrapper
import app.settings.InvokeWrapper
import app.util.SharedHelpers
import app.security.ui.DispatchLambda
import app.security.ui.StateResetAction
import subtitles.CueBuilder
import tokens.DialogTokens
import unnamed.ActionHandler2
import app.util2.AppUtils
import vector.VectorImage
import vector.VectorImageBuilder
import viewmatch.MatchedView

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException

object m_2 {
    /**
     * Holds the Close icon once l has built it; it stays null until the first call to l.
     */
    @JvmField
    var a_4: VectorImage? = null

    /**
     * Holds the Notifications icon once o has built it; it stays null until the first call to o.
     */
    @JvmField
    var b_3: VectorImage? = null

    @JvmField
    var c: VectorImage? = null

    /**
     * Draws a dialog through DialogLayout.render after resolving default values. changed and
     * changed1 carry bit fields for the arguments. In defaults, bit 8 marks an omitted prefix and
     * bit 0x2000 an omitted contentPadding.
     */
    @JvmStatic
    fun a(onClick: ZeroArgAction?, modifier: ComposableSlot?, colors: UiModifier?, prefix: ComposableSlot?, suffix: ComposableSlot?, label: ComposableSlot?, shape: OutlineShape?, backgroundColor: Long, contentColor: Long, borderColor: Long, disabledColor: Long, borderWidth: Float, contentPadding: DialogSettings?, composer: androidx.compose.runtime.m_2?, changed: Int, changed1: Int, defaults: Int) {
        // The parameters are copied to locals because default resolution may overwrite them before
        // they go to render and into the restart object.
        var contentPadding: DialogSettings? = contentPadding
        var borderWidth: Float = borderWidth
        var disabledColor: Long = disabledColor
        var borderColor: Long = borderColor
        var contentColor: Long = contentColor
        var backgroundColor: Long = backgroundColor
        var shape: OutlineShape? = shape
        var colors: UiModifier? = colors
        var prefix: ComposableSlot? = prefix
        val composerImpl = composer as s_2
        composerImpl.V(-2081346864)
        var mChanged: Int
        // A zero field in changed means the caller gave no hint for that argument, so 4 or 2 is
        // set from the composer's check of the value; a nonzero field is kept as passed.
        if ((changed and 6) == 0) {
            mChanged = (if (composerImpl.i(onClick)) 4 else 2) or changed
        } else {
            mChanged = changed
        }
        if ((changed and 0x30) == 0) {
            mChanged = mChanged or (if (composerImpl.i(modifier)) 32 else 16)
        }
        // The colors field is filled with fixed bits rather than checked, since colors is replaced
        // whenever defaults are applied.
        var mChangedPrefix = mChanged or 0x180
        val prefixDefault = defaults and 8
        // An omitted prefix also gets fixed bits, because its value will be reset to null.
        if (prefixDefault != 0) {
            mChangedPrefix = mChanged or 0xd80
        } else if ((changed and 0xc00) == 0) {
            mChangedPrefix = mChangedPrefix or (if (composerImpl.i(prefix)) 2048 else 1024)
        }
        var mChangedAll = mChangedPrefix or 0x6000
        if ((0x30000 and changed) == 0) {
            mChangedAll = mChangedAll or (if (composerImpl.i(suffix)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            mChangedAll = mChangedAll or (if (composerImpl.i(label)) 1048576 else 524288)
        }
        // The remaining fields are filled with fixed bits without checking their values.
        if ((0xc00000 and changed) == 0) {
            mChangedAll = mChangedAll or 0x400000
        }
        if ((0x6000000 and changed) == 0) {
            mChangedAll = mChangedAll or 0x2000000
        }
        if ((0x30000000 and changed) == 0) {
            mChangedAll = mChangedAll or 0x10000000
        }
        // 3474 is 0xd92, which is 0x192 plus the padding field 0xc00, so an omitted padding forces
        // that field and drops any bits the caller set in changed1.
        var mChanged1 = changed1 or 0x192
        val paddingDefault = defaults and 0x2000
        if (paddingDefault != 0) {
            mChanged1 = 3474
        } else if ((changed1 and 0xc00) == 0) {
            mChanged1 = mChanged1 or (if (composerImpl.g(contentPadding)) 2048 else 1024)
        }
        // The body is skipped only when both masked words equal their fixed patterns and x() also
        // holds; in every other case defaults are resolved and the dialog is drawn.
        if ((0x12492493 and mChangedAll) != 306783378 || (mChanged1 and 0x493) != 1170 || !composerImpl.x()) {
            composerImpl.P()
            val passedChanged: Int
            val passedChanged1: Int
            // With bit 1 of changed set and w() false, the passed values are kept as they are and
            // no defaults are applied.
            if ((changed and 1) != 0 && !composerImpl.w()) {
                composerImpl.N()
                // The mask 0x803fffff clears bits 22 through 30 of the first word before it is
                // passed on.
                passedChanged = mChangedAll and 0x803fffff.toInt()
                passedChanged1 = mChanged1 and 0x7e.inv()
            } else {
                // Defaults take the shape and four colors from the dialog tokens and use the tonal
                // elevation as borderWidth. colors becomes NONE here even if the caller supplied
                // one.
                colors = UiModifier.NONE
                if (prefixDefault != 0) {
                    prefix = null
                }
                shape = ShapeTokens.resolve(DialogTokens.CONTAINER_SHAPE, composerImpl)
                backgroundColor = ColorTokens.resolve(38, composerImpl)
                contentColor = ColorTokens.resolve(DialogTokens.ICON_COLOR, composerImpl)
                passedChanged = mChangedAll and 0x803fffff.toInt()
                borderColor = ColorTokens.resolve(DialogTokens.TITLE_COLOR, composerImpl)
                disabledColor = ColorTokens.resolve(DialogTokens.TEXT_COLOR, composerImpl)
                passedChanged1 = mChanged1 and 0x7e.inv()
                borderWidth = DialogDefaults.TONAL_ELEVATION
                if (paddingDefault != 0) {
                    contentPadding = DialogSettings(7)
                }
            }
            composerImpl.q()
            // The final masks clear bits 0 and 31 of the first word and keep only bits 1 through
            // 12 of the second.
            DialogLayout.render(onClick, modifier, colors, prefix, suffix, label, shape, backgroundColor, contentColor, borderColor, disabledColor, borderWidth, contentPadding, composerImpl, passedChanged and 0x7ffffffe, passedChanged1 and 0x1ffe)
        } else {
            composerImpl.N()
        }
        // The restart object gets the caller's changed, changed1 and defaults words, not the
        // computed ones, together with the values as resolved above.
        val endRestartGroup = composerImpl.r()
        endRestartGroup?.d = AlertDialogRestart(onClick, modifier, colors, prefix, suffix, label, shape, backgroundColor, contentColor, borderColor, disabledColor, borderWidth, contentPadding, changed, changed1, defaults)
    }

    /**
     * Shows the uninstaller screen. It gets an AppUninstallerViewModel through a Hilt factory from
     * the current ViewModelStoreOwner, starts a CheckUsageStatsPermission action, passes an
     * ActionHandler2 to q0_2.a, and then draws UninstallerContent.
     */
    @JvmStatic
    fun b(onBackPress: ZeroArgAction, composer: androidx.compose.runtime.m_2?, changed: Int) {
        val composerImpl = composer as s_2
        composerImpl.V(-11101645)
        // Only onBackPress is checked. The body is skipped only when the low field reads 2 and x()
        // holds.
        val mChanged = (if (composerImpl.i(onBackPress)) 4 else 2) or changed
        if ((mChanged and 3) == 2 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val context = composerImpl.k(CompositionLocals.LOCAL_CONTEXT) as Context
            composerImpl.U(1890788296)
            // Without an owner the call throws IllegalStateException and draws nothing.
            val owner = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val vmFactory = common.CommonUtils.createHiltViewModelFactory(owner, composerImpl)
            composerImpl.U(1729797275)
            // Owners that provide default creation extras pass them to the lookup; all other
            // owners use the empty extras.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val resolved = viewmodels.CommonUtils.resolveViewModel(AppUninstallerViewModel::class.java, owner, vmFactory, extras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            val vm = resolved as AppUninstallerViewModel
            composerImpl.T(-432094939)
            // The permission action is rebuilt only when context or the view model changed, or
            // when the slot still holds the value named empty.
            val changedA = composerImpl.i(context) or composerImpl.i(vm)
            var rememberedValue = composerImpl.H()
            val empty = androidx.compose.runtime.l.a
            if (changedA || rememberedValue === empty) {
                rememberedValue = CheckUsageStatsPermission(context, vm, null)
                composerImpl.e0(rememberedValue)
            }
            val checkUsageStatsPermission = rememberedValue as SuspendAction
            composerImpl.p(false)
            q0_2.d(composerImpl, checkUsageStatsPermission, true)
            composerImpl.T(-432086134)
            val changedB = composerImpl.i(vm) or composerImpl.i(context)
            var rememberedValue2 = composerImpl.H()
            if (changedB || rememberedValue2 === empty) {
                rememberedValue2 = ActionHandler2(context, 22, vm)
                composerImpl.e0(rememberedValue2)
            }
            val disposeAction = rememberedValue2 as OneArgAction
            composerImpl.p(false)
            q0_2.a(context, disposeAction, composerImpl)
            // The onBackPress field is shifted up three bits and masked with 0x70 to match its
            // place after vm in UninstallerContent.
            ScreenComponents.UninstallerContent(vm, onBackPress, composerImpl, (mChanged shl 3) and 0x70)
        }
        val endRestartGroup = composerImpl.r()
        // The restart wrapper keeps the caller's changed word and onBackPress.
        endRestartGroup?.d = ComposableLambdaWrapper(changed, 3, onBackPress)
    }

    /**
     * Shows the nothing-selected confirmation dialog with four string resources. It passes a
     * BooleanActionLambda around onDismiss, then onDismiss itself, then an InvokeWrapper around
     * onExit.
     */
    @JvmStatic
    fun d(onDismiss: ZeroArgAction, onExit: ZeroArgAction, composer: androidx.compose.runtime.m_2?, changed: Int) {
        var mChanged: Int
        val composerImpl = composer as s_2
        composerImpl.V(426965741)
        if ((changed and 6) == 0) {
            mChanged = changed or (if (composerImpl.i(onDismiss)) 4 else 2)
        } else {
            mChanged = changed
        }
        if ((changed and 0x30) == 0) {
            mChanged = mChanged or (if (composerImpl.i(onExit)) 32 else 16)
        }
        // The body is skipped only when the masked fields equal 18 (both arguments reported
        // unchanged) and x() holds.
        if ((mChanged and 19) != 18 || !composerImpl.x()) {
            val stringResource = SharedHelpers.stringResource(R.string.no_selection, composerImpl)
            val stringResource2 = SharedHelpers.stringResource(R.string.please_select_at_least_one_item_to_proceed, composerImpl)
            val stringResource3 = SharedHelpers.stringResource(R.string.button_title_continue, composerImpl)
            val stringResource4 = SharedHelpers.stringResource(R.string.button_title_exit, composerImpl)
            composerImpl.T(-1534197880)
            // A result of 4 here means onDismiss was reported changed, so its wrapper is rebuilt.
            // With 2, the remembered wrapper is reused unless the slot is still empty.
            val changed2 = (mChanged and 14) == 4
            var rememberedValue = composerImpl.H()
            val empty = androidx.compose.runtime.l.a
            if (changed2 || rememberedValue === empty) {
                rememberedValue = BooleanActionLambda(3, onDismiss)
                composerImpl.e0(rememberedValue)
            }
            val booleanActionLambda = rememberedValue as OneArgAction
            composerImpl.p(false)
            composerImpl.T(-1534195867)
            // Checks the onExit field the same way: 32 means changed, 16 means unchanged.
            val changed3 = (mChanged and 112) == 32
            var rememberedValue2 = composerImpl.H()
            if (changed3 || rememberedValue2 === empty) {
                rememberedValue2 = InvokeWrapper(15, onExit)
                composerImpl.e0(rememberedValue2)
            }
            val exitAction = rememberedValue2 as ZeroArgAction
            composerImpl.p(false)
            // The string tag names this dialog. The flags shift the onDismiss field into the
            // second slot and add 0x30000000.
            Dialogs.ConfirmDialog(booleanActionLambda, onDismiss, exitAction, stringResource, stringResource2, stringResource3, null, stringResource4, null, PlayerSheetLambdas.lambda, null, "PhotoCleanerNothingSelectedDialog", composerImpl, ((mChanged shl 3) and 112) or 0x30000000, 1344)
        } else {
            composerImpl.N()
        }
        val endRestartGroup = composerImpl.r()
        endRestartGroup?.d = ComposableAdapter(onDismiss, onExit, changed, 0)
    }

    /**
     * Shows a value row with the current AccuracyLevel title. A remembered boolean state controls
     * whether an option picker listing the AccuracyLevel entries is visible, and a choice reaches
     * onValueChange through SelectionCallback.
     */
    @JvmStatic
    fun e(currentValue: AccuracyLevel, onValueChange: OneArgAction, composer: androidx.compose.runtime.m_2?, changed: Int) {
        val composerImpl = composer as s_2
        composerImpl.V(-254498282)
        // Both check results are ORed into changed, so any bits the caller passed are kept
        // alongside them.
        val mChanged = (if (composerImpl.g(currentValue)) 4 else 2) or changed or (if (composerImpl.i(onValueChange)) 32 else 16)
        if ((mChanged and 19) == 18 && composerImpl.x()) {
            composerImpl.N()
        } else {
            composerImpl.T(-912645632)
            var rememberedValue = composerImpl.H()
            val empty = androidx.compose.runtime.l.a
            // The boolean state is created once with false and then kept for as long as the slot
            // lives.
            if (rememberedValue === empty) {
                rememberedValue = androidx.compose.runtime.b.o(false)
                composerImpl.e0(rememberedValue)
            }
            val sheetOpen = rememberedValue as androidx.compose.runtime.n1_2
            composerImpl.p(false)
            composerImpl.T(-912641978)
            // One OptionItem is built per entry, keyed by its name, and the picker later compares
            // that name with currentValue.name. The labels are looked up again on every run of the
            // body.
            val values = AccuracyLevel.ENTRIES.toTypedArray()
            val options = ArrayList<OptionItem>(values.size)
            for (accuracyLevel in values) {
                options.add(OptionItem(accuracyLevel.name, SharedHelpers.stringResource(accuracyLevel.titleRes, composerImpl), SharedHelpers.stringResource(accuracyLevel.descriptionRes, composerImpl)))
            }
            composerImpl.p(false)
            val defaultLabel = SharedHelpers.stringResource(R.string.image_match_precision, composerImpl)
            val currentLabel = SharedHelpers.stringResource(currentValue.titleRes, composerImpl)
            composerImpl.T(-912629389)
            var rememberedValue2 = composerImpl.H()
            if (rememberedValue2 === empty) {
                // The two StateResetAction objects differ only in their second argument. They are
                // remembered with no keys, so each is built once.
                rememberedValue2 = StateResetAction(sheetOpen, 14)
                composerImpl.e0(rememberedValue2)
            }
            val rememberedValue3 = rememberedValue2 as ZeroArgAction
            composerImpl.p(false)
            ValueRowComponents.ValueRow(defaultLabel, currentLabel, rememberedValue3, null, composerImpl, 384)
            val sheetVisible = sheetOpen.value as Boolean
            composerImpl.T(-912625804)
            var rememberedValue4 = composerImpl.H()
            if (rememberedValue4 === empty) {
                rememberedValue4 = StateResetAction(sheetOpen, 15)
                composerImpl.e0(rememberedValue4)
            }
            val rememberedValue5 = rememberedValue4 as ZeroArgAction
            composerImpl.p(false)
            val selectedName = currentValue.name
            composerImpl.T(-912621762)
            // Only a change in onValueChange rebuilds the selection callback; currentValue is not
            // a key.
            val callbackChanged = (mChanged and 112) == 32
            var rememberedValue6 = composerImpl.H()
            if (callbackChanged || rememberedValue6 === empty) {
                rememberedValue6 = SelectionCallback(onValueChange, sheetOpen, 1)
                composerImpl.e0(rememberedValue6)
            }
            val onSelectionChanged = rememberedValue6 as OneArgAction
            composerImpl.p(false)
            ScreenComponents.OptionPicker(sheetVisible, rememberedValue5, options, selectedName, onSelectionChanged, SharedHelpers.stringResource(R.string.choose_value, composerImpl), "Sets the match precision for the image comparison.\nPrecision affects how similar the found images should be.", composerImpl, 1572912)
        }
        val endRestartGroup = composerImpl.r()
        // The restart lambda keeps the caller's changed word and both arguments.
        endRestartGroup?.d = DispatchLambda(changed, 5, currentValue, onValueChange)
    }

    /**
     * Encodes value into a JsonNode. TreeEncoder reports its output through ResultCallback into
     * the ObjectRef, and the element is read back once encoding ends. If no element was set, n_2.l
     * is called with "result" and a NullPointerException is thrown.
     */
    @JvmStatic
    fun v(json: JsonCodec, value: Any?, serializer: SerializationCodec): JsonNode {
        val tree = Ref.ObjectRef<Any?>()
        val encoder = TreeEncoder(json, ResultCallback(tree, 0), 1)
        encoder.encodeValue(serializer, value)
        val result = tree.element
        if (result == null) {
            n_2.l("result")
            throw NullPointerException()
        }
        return result as JsonNode
    }

    // Packs the raw bits of two floats into one long, the first in the high half.
    @JvmStatic
    fun f(val1: Float, val2: Float): Long {
        // Raw bits keep NaN payloads unchanged. For example, f(1.0f, 2.0f) gives
        // 0x3F80000040000000.
        val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
        val v2 = java.lang.Float.floatToRawIntBits(val2).toLong()
        // v2 must be masked because toLong sign-extends a negative bit pattern, which would
        // otherwise set every bit of the high half.
        return (v2 and 0xFFFFFFFFL) or (v1 shl 32)
    }

    /**
     * Builds the ad-request extras wrapped in com.facebook.appevents.f_2. It copies the bundle's
     * string values, forwards any stored US privacy string to InMobi, and adds tp, tp-ver and
     * coppa.
     */
    @JvmStatic
    fun g(context: Context, bundle: Bundle?, metricId: String?): com.facebook.appevents.f_2 {
        val mapToWrap = HashMap<String, String?>()
        if (bundle != null && bundle.keySet() != null) {
            for (str in bundle.keySet()) {
                // Keys containing IABUSPrivacy_String are left out of the copy. Values that are
                // not strings come back as null from getString and are stored as null.
                if (!str.contains("IABUSPrivacy_String")) {
                    mapToWrap[str] = bundle.getString(str)
                }
            }
        }
        // The privacy string is read from the private preferences file named NonNullPackage; when
        // it is absent, nothing is sent to InMobi.
        val uSPrivacyString = context.getSharedPreferences("NonNullPackage", 0).getString("IABUSPrivacy_String", null)
        if (uSPrivacyString != null) {
            InMobiPrivacyCompliance.setUSPrivacyString(uSPrivacyString)
        }
        mapToWrap["tp"] = metricId
        mapToWrap["tp-ver"] = MobileAds.getVersion().toString()
        // coppa is "1" only when the request configuration's field a equals 1; for any other value
        // it is "0".
        if (MobileAds.getRequestConfiguration().a == 1) {
            mapToWrap["coppa"] = "1"
        } else {
            mapToWrap["coppa"] = "0"
        }
        return com.facebook.appevents.f_2(mapToWrap)
    }

    /**
     * Returns true only for key code 9.
     */
    @JvmStatic
    fun h(keycode: Int): Boolean {
        return 9 == keycode
    }

    /**
     * Finds the views under root that match path, starting at step index. position is root's index
     * among its visible siblings, and mapKey is the key built so far. Each result pairs a view
     * with its key.
     */
    @JvmStatic
    fun i(root: View?, path: List<PathComponent>, index: Int, position: Int, mapKey: String): ArrayList<MatchedView> {
        // The key appends position to mapKey: for mapKey "r" and position 2 it is "r.2", and each
        // level below adds another index.
        val currentPath = "$mapKey.$position"
        val result = ArrayList<MatchedView>()

        if (root == null) {
            return result
        }

        if (index < path.size) {
            val expectedNode = path[index]

            when (expectedNode.className) {
                ".." -> {
                    // The ".." step goes to the parent and searches every visible child, root
                    // included, at the next step. It then returns without descending into root's
                    // own children.
                    val parentView = root.parent
                    if (parentView is ViewGroup) {
                        val siblings = j(parentView)
                        for (siblingIndex in 0 until siblings.size) {
                            result.addAll(i(siblings[siblingIndex], path, index + 1, siblingIndex, currentPath))
                        }
                    }
                    return result
                }
                "." -> {
                    // The "." step makes root a match at once and ignores any steps after it.
                    result.add(MatchedView(root, currentPath))
                    return result
                }
                else -> {
                    val className = expectedNode.className
                    // An expected index of -1 accepts any position.
                    if (expectedNode.index != -1 && position != expectedNode.index) return result // Index mismatch

                    // Class name check
                    if (root.javaClass.canonicalName != className) {
                        val oem_package_check = Regex(".*android\\..*")
                        if (!oem_package_check.matches(className)) return result // Package mismatch

                        // Simple class name check
                        val classNameSplit = className.split(".")
                        if (classNameSplit.isEmpty()) return result
                        val simpleClassName = classNameSplit[classNameSplit.size - 1]
                        if (root.javaClass.simpleName != simpleClassName) return result
                    }

                    // matchBitmask selects the checks: 1 for id, 2 for text, 8 for description, 16
                    // for hint and 4 for tag. Each text-like check passes when the expected value
                    // equals either the raw string or n0.e of n0.N of it.
                    if ((expectedNode.matchBitmask and 1) > 0) {
                        val id = root.id
                        if (expectedNode.id != id) return result // ID Mismatch
                    }

                    if ((expectedNode.matchBitmask and 2) > 0) {
                        val text = ViewText.textOf(root)
                        val hashedText = com.facebook.internal.n0.e(com.facebook.internal.n0.N(text))
                        if (expectedNode.text != text && expectedNode.text != hashedText) return result
                    }

                    if ((expectedNode.matchBitmask and 8) > 0) {
                        // A null content description or tag is compared as the empty string.
                        val description = if (root.contentDescription == null) "" else root.contentDescription.toString()
                        val hashedDescription = com.facebook.internal.n0.e(com.facebook.internal.n0.N(description))
                        if (expectedNode.description != description && expectedNode.description != hashedDescription) return result
                    }

                    if ((expectedNode.matchBitmask and 16) > 0) {
                        val hint = ViewText.hintOf(root)
                        val hashedHint = com.facebook.internal.n0.e(com.facebook.internal.n0.N(hint))
                        if (expectedNode.hint != hint && expectedNode.hint != hashedHint) return result
                    }

                    if ((expectedNode.matchBitmask and 4) > 0) {
                        var tag = ""
                        if (root.tag != null) {
                            tag = root.tag.toString()
                        }
                        val hashedTag = com.facebook.internal.n0.e(com.facebook.internal.n0.N(tag))
                        if (expectedNode.tag != tag && expectedNode.tag != hashedTag) return result
                    }

                    // A node that passes every check counts as a match only at the last step; at
                    // earlier steps it just lets the search continue into its children.
                    if (index == path.size - 1) {
                        result.add(MatchedView(root, currentPath))
                    }
                }
            }
        } else {
            // Beyond the end of path every view reached is added, so the whole visible subtree
            // below a last-step match is returned too.
            result.add(MatchedView(root, currentPath))
        }

        // Children are searched at the next step after both the check branch and the past-the-end
        // branch; only the early returns prevent this.
        if (root is ViewGroup) {
            val children = j(root)
            for (childIndex in 0 until children.size) {
                result.addAll(i(children[childIndex], path, index + 1, childIndex, currentPath))
            }
        }

        return result
    }

    @JvmStatic
    fun j(group: ViewGroup): ArrayList<View> {
        val result = ArrayList<View>()
        for (childIndex in 0 until group.childCount) {
            val child = group.getChildAt(childIndex)
            if (child.visibility == View.VISIBLE) {
                result.add(child)
            }
        }
        return result
    }

    /**
     * Returns the app's signing signatures as Base64 SHA-1 digests joined by colons, or an empty
     * string if the package or the algorithm lookup fails.
     */
    @JvmStatic
    fun k(ctx: Context): String {
        var ret = ""
        try {
            val result = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures
            val sigBuilder = StringBuilder()
            val messageDigest = MessageDigest.getInstance("SHA1")
            // A null signatures array throws NullPointerException, which neither catch clause
            // handles.
            for (sig in result!!) {
                messageDigest.update(sig.toByteArray())
                // digest() resets the MessageDigest, so each signature is hashed on its own.
                // Base64.DEFAULT ends each encoding with a newline, which stays in the joined
                // string.
                sigBuilder.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
                sigBuilder.append(":")
            }
            // The trailing colon is cut off; with no signatures the string stays empty.
            if (sigBuilder.length > 0) {
                sigBuilder.setLength(sigBuilder.length - 1)
            }
            ret = sigBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return ret
    }

    /**
     * Builds the black-filled 24 by 24 Filled.Close icon on the first call and stores it in a_4,
     * so later calls return that same instance.
     */
    @JvmStatic
    fun l(): VectorImage {
        val cachedIcon = a_4
        if (cachedIcon != null) return cachedIcon

        val iconBuilder = VectorImageBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidBrush(ColorValues.BLACK)
        val builder = com.android.billingclient.api.t_2(4)
        builder.o(19.0f, 6.41f)
        builder.m(17.59f, 5.0f)
        builder.m(12.0f, 10.59f)
        builder.m(6.41f, 5.0f)
        builder.m(5.0f, 6.41f)
        builder.m(10.59f, 12.0f)
        builder.m(5.0f, 17.59f)
        builder.m(6.41f, 19.0f)
        builder.m(12.0f, 13.41f)
        builder.m(17.59f, 19.0f)
        builder.m(19.0f, 17.59f)
        builder.m(13.41f, 12.0f)
        builder.g()
        VectorImageBuilder.addPath(iconBuilder, builder.a_4, fill, 1.0f, 2, 1.0f)
        val result = iconBuilder.build()
        a_4 = result
        return result
    }

    @JvmStatic
    fun m(structure: ViewStructure): Bundle {
        return structure.extras
    }

    /**
     * Creates the shared PageSegmentIterator on the first call and returns the stored instance on
     * every later call.
     */
    @JvmStatic
    fun n(): PageSegmentIterator {
        if (PageSegmentIterator.instance == null) {
            val iterator = PageSegmentIterator()
            Rect()
            PageSegmentIterator.instance = iterator
        }
        return PageSegmentIterator.instance as PageSegmentIterator
    }

    /**
     * Builds the black-filled 24 by 24 Filled.Notifications icon from two closed subpaths on the
     * first call and stores it in b_3 for later calls.
     */
    @JvmStatic
    fun o(): VectorImage {
        val cachedIcon = b_3
        if (cachedIcon != null) return cachedIcon

        val iconBuilder = VectorImageBuilder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidBrush(ColorValues.BLACK)
        val builder = com.android.billingclient.api.t_2(4)
        builder.o(12.0f, 22.0f)
        builder.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        builder.l(-4.0f)
        builder.i(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        builder.g()
        builder.o(18.0f, 16.0f)
        builder.t(-5.0f)
        builder.i(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
        builder.m(13.5f, 4.0f)
        builder.i(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
        builder.q(-1.5f, 0.67f, -1.5f, 1.5f)
        builder.t(0.68f)
        builder.h(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
        builder.t(5.0f)
        builder.n(-2.0f, 2.0f)
        builder.t(1.0f)
        builder.l(16.0f)
        builder.t(-1.0f)
        builder.n(-2.0f, -2.0f)
        builder.g()
        VectorImageBuilder.addPath(iconBuilder, builder.a_4, fill, 1.0f, 2, 1.0f)
        val result = iconBuilder.build()
        b_3 = result
        return result
    }

    /**
     * Passes exception to each registered CoroutineExceptionHandler. It then attaches a
     * ContextException for context as suppressed and hands exception to the current thread's
     * uncaught handler.
     */
    @JvmStatic
    fun p(exception: Throwable, context: Context2) {
        for (handler in HandlerRegistry.HANDLERS as Collection<CoroutineFaultHandler>) {
            try {
                handler.handleException(context, exception)
            } catch (handlerException: Throwable) {
                // A handler that rethrows the same exception sends it on unchanged. Any other
                // failure is wrapped in a RuntimeException with exception added as suppressed, and
                // the loop goes on to the next handler.
                val targetException = if (exception === handlerException) {
                    exception
                } else {
                    val nested = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                    AppUtils.addSuppressedSafely(nested, exception)
                    nested
                }
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, targetException)
            }
        }

        // A failure while adding the suppressed context record is ignored, so the final report
        // still happens.
        try {
            AppUtils.addSuppressedSafely(exception, ContextException(context))
        } catch (ignored: Throwable) {
        }

        val threadContext = Thread.currentThread()
        // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler is
        // set on the thread.
        threadContext.uncaughtExceptionHandler.uncaughtException(threadContext, exception)
    }

    /**
     * Clears a cue's size. textSize gets -Float.MAX_VALUE and textSizeType gets Int.MIN_VALUE,
     * which r treats as the unset marker, and size spans are removed from the text.
     */
    @JvmStatic
    fun q(builder: CueBuilder) {
        builder.textSize = -3.4028235E38f
        builder.textSizeType = Int.MIN_VALUE

        val text = builder.text
        // Text without spans has nothing to remove.
        if (text !is Spanned) {
            return
        }

        // Spanned text that is not Spannable is copied into a SpannableString, so spans can be
        // removed from the builder's text.
        if (text !is Spannable) {
            builder.text = SpannableString.valueOf(text)
        }

        val spannable = builder.text as Spannable
        // Every span is fetched by asking for type Any, but only AbsoluteSizeSpan and
        // RelativeSizeSpan are removed; other spans stay.
        val spans = spannable.getSpans(0, spannable.length, Any::class.java)
        for (span in spans) {
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                spannable.removeSpan(span)
            }
        }
    }

    /**
     * Converts a size by unit: 0 scales by containerHeight, 1 scales by containerWidth, and 2
     * returns unitSize unchanged. Any other unit, or the -Float.MAX_VALUE marker, returns the
     * marker. For example, unit 0, size 0.05 and height 1080 give 54.
     */
    @JvmStatic
    fun r(unit: Int, unitSize: Float, containerWidth: Int, containerHeight: Int): Float {
        if (unitSize == -3.4028235E38f) {
            return -3.4028235E38f
        }
        val containerSize = when (unit) {
            0 -> containerHeight.toFloat()
            1 -> containerWidth.toFloat()
            2 -> return unitSize
            else -> return -3.4028235E38f
        }
        return unitSize * containerSize
    }

    @JvmStatic
    fun s(view: ImageView, tint: ColorStateList?) {
        view.imageTintList = tint
    }

    @JvmStatic
    fun t(view: ImageView, mode: PorterDuff.Mode?) {
        view.imageTintMode = mode
    }

    /**
     * Merges userData into the stored map com.facebook.appevents.y_2.e, keeping a comma-joined
     * list of transformed values per key. It then serializes the map and runs an x_2 task on the
     * executor. It does nothing while CrashTracker tracks y_2, and it reports any failure to
     * CrashTracker.
     */
    @JvmStatic
    fun u(userData: HashMap<String, String>?) {
        if (!CrashTracker.isTracked(com.facebook.appevents.y_2::class.java)) {
            try {
                val initialized = com.facebook.appevents.y_2.c.get()
                val store = com.facebook.appevents.y_2.a
                if (!initialized) {
                    store.b()
                }

                // A null userData throws inside the try and is reported to CrashTracker rather
                // than propagated.
                for ((key, value) in userData!!.entries) {
                    val storedData = com.facebook.appevents.y_2.e
                    // Each value is trimmed of leading and trailing characters up to and including
                    // space, control characters among them, before store.c and n0.N transform it
                    // together with the key.
                    val hashedKey = com.facebook.internal.n0.N(store.c(key, value.trim { it <= ' ' }))

                    if (storedData.containsKey(key)) {
                        val currentVal = storedData[key] as String?
                        var arr_after: Array<String>? = if (currentVal == null) null else Regex(",").split(currentVal, 0).toTypedArray()
                        if (arr_after == null) {
                            arr_after = emptyArray()
                        }
                        val list = mutableSetOf(*arr_after)

                        // A value already present ends the whole method at once, so later entries
                        // are not processed and nothing is serialized.
                        if (list.contains(hashedKey)) {
                            return
                        }

                        // At most five values are kept per key; the oldest one is dropped.
                        val sb = StringBuilder()
                        if (arr_after.isEmpty()) {
                            sb.append(hashedKey)
                        } else if (arr_after.size >= 5) {
                            for (i in 1 until 5) {
                                sb.append(arr_after[i]).append(",")
                            }
                            sb.append(hashedKey)
                            list.remove(arr_after[0])
                        } else {
                            // With fewer than five values, the new one is appended, so a,b plus c
                            // gives a,b,c.
                            sb.append(currentVal).append(",").append(hashedKey)
                        }
                        storedData[key] = sb.toString()
                    } else {
                        // A key seen for the first time stores the new value alone.
                        storedData[key] = hashedKey
                    }
                }

                // The whole map is serialized after the loop. The executor task is skipped when
                // CrashTracker tracks store, and an executor failure is reported instead of
                // thrown.
                val serialized = com.facebook.internal.n0.G(com.facebook.appevents.y_2.e)
                if (!CrashTracker.isTracked(store)) {
                    try {
                        com.facebook.u_2.c().execute(com.facebook.appevents.x_2(serialized, 0))
                    } catch (t: Throwable) {
                        CrashTracker.reportCrash(store, t)
                    }
                }
            } catch (t: Throwable) {
                CrashTracker.reportCrash(com.facebook.appevents.y_2::class.java, t)
            }
        }
    }

    /**
     * Builds a CancellationException with message and attaches cause through initCause; a null
     * cause is allowed.
     */
    @JvmStatic
    fun c(message: String?, cause: Throwable?): CancellationException {
        val exception = CancellationException(message)
        exception.initCause(cause)
        return exception
    }
}
