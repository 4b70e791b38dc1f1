/*
 * Composes a popup by keeping one PopupLayout per call site and driving it through remembered
 * effects, and checks whether a view's root window carries the secure flag. SimplePopupContent
 * folds changed arguments into a dirty mask. When its body runs, it reads the view, density, test
 * tag and layout direction from locals and creates the PopupLayout once. It then installs effects,
 * a positioned callback and a measure policy before emitting a node without children. Finally it
 * stores a PopupContentWrapper on the scope returned by r().
 */
@file:JvmName("PopupSupport")

package popup

import android.view.View
import android.view.WindowManager

import androidx.compose.runtime.q0_2

import composables.ComposableLambda
import effects.PopupDisposableEffect
import layout.MeasurePolicy
import node.NodeSetters
import platform.PlatformLocals
import platform.ViewLocals
import saving.CoroutineUtils
import ui.EmptyModifier
import ui.ModifierMaterializer
import unit.Density
import unit.LayoutDirection
import unnamed.NodeUpdates

import java.util.UUID

/**
 * Supplies the test tag read in SimplePopupContent; its default comes from
 * PopupDefaults.testTagFactory.
 */
@JvmField
val LocalPopupConfig: androidx.compose.runtime.e0_2 = androidx.compose.runtime.e0_2(PopupDefaults.testTagFactory)

/**
 * changed carries one group of bits per parameter: 0x6 for positionProvider, 0x30 for
 * onDismissRequest, 0x180 for properties and 0xc00 for content.
 */
@Suppress("UNCHECKED_CAST")
fun SimplePopupContent(
    positionProvider: PopupPositionProvider,
    onDismissRequest: (() -> Unit)?,
    properties: PopupProperties,
    content: ComposableLambda,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.V(-830247068)
    var dirty: Int
    // When no bit in 0x6 is set, the provider's group is filled from g: 4 if it returns true, else
    // 2. providerChanged later tests for the 4.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(positionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bit 2 of the defaults mask marks onDismissRequest as not supplied
    val dismissDefault = defaults and 2
    var dismiss: (() -> Unit)?
    if (dismissDefault != 0) {
        // With the default in use, 0x30 fills the dismiss group so i(onDismissRequest) is never
        // called; dismiss becomes null once the body runs.
        dirty = dirty or 0x30
        dismiss = onDismissRequest
    } else if ((changed and 0x30) == 0) {
        dismiss = onDismissRequest
        dirty = dirty or (if (composerImpl.i(onDismissRequest)) 32 else 16)
    } else {
        dismiss = onDismissRequest
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(properties)) 256 else 128)
    }
    // Example: with the groups filled as 2, 16, 128 and 1024 and the lowest bit 0, flags and 0x493
    // equals 1170, so K gets false as its second argument.
    val flags = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.i(content)) 2048 else 1024) else dirty
    if (composerImpl.K(flags and 1, (flags and 0x493) != 1170)) {
        if (dismissDefault != 0) {
            dismiss = null
        }
        val view = composerImpl.k(ViewLocals.localView) as View
        val density = composerImpl.k(PlatformLocals.localDensity) as Density
        val testTag = composerImpl.k(LocalPopupConfig) as String
        val layoutDirection = composerImpl.k(PlatformLocals.localLayoutDirection) as LayoutDirection
        // currentContent becomes the state of PopupContentHost mode 0, which reads the state's
        // value on each composition of the popup content.
        val parentContext = androidx.compose.runtime.b.q(composerImpl)
        val currentContent = androidx.compose.runtime.b.r(content, composerImpl)
        val inputs = arrayOf<Any?>()
        val idFactory = PopupDefaults.idFactory
        val popupId = CoroutineUtils.rememberSaveable(inputs, null, idFactory, composerImpl, 3072, 6) as UUID
        var layoutSlot = composerImpl.H()
        val empty = androidx.compose.runtime.l.a
        // The PopupLayout is built only when the slot holds l.a. Its constructor arguments, such
        // as dismiss, properties, positionProvider and popupId, therefore come from that first
        // pass, and later values reach it only through the effects below.
        if (layoutSlot === empty) {
            val created = PopupLayout(dismiss, properties, testTag, view, density, positionProvider, popupId)
            val hostContent = PopupContentHost(created, 0, currentContent)
            created.setContent(parentContext, ComposableLambda(1302892335, hostContent, true))
            composerImpl.e0(created)
            layoutSlot = created
        }
        val popupLayout = layoutSlot as PopupLayout
        val layoutChanged = composerImpl.i(popupLayout)
        val dismissFlags = flags and 0x70
        val propertiesFlags = flags and 0x380
        // dismissFlags == 32 and propertiesFlags == 256 come from the 32 and 256 set above when i
        // or g returned true for those arguments.
        val disposeInputsChanged = layoutChanged or (dismissFlags == 32) or (propertiesFlags == 256) or
            composerImpl.g(testTag) or composerImpl.g(layoutDirection)
        var disposable = composerImpl.H()
        if (disposeInputsChanged || disposable === empty) {
            disposable = PopupDisposableEffect(popupLayout, dismiss, properties, testTag, layoutDirection)
            composerImpl.e0(disposable)
        }
        q0_2.a(popupLayout, disposable as (Any?) -> Any?, composerImpl)
        val updateInputsChanged = composerImpl.i(popupLayout) or (dismissFlags == 32) or (propertiesFlags == 256) or
            composerImpl.g(testTag) or composerImpl.g(layoutDirection)
        var updater = composerImpl.H()
        if (updateInputsChanged || updater === empty) {
            updater = PopupUpdater(popupLayout, dismiss, properties, testTag, layoutDirection)
            composerImpl.e0(updater)
        }
        q0_2.f(updater as () -> Any?, composerImpl)
        val providerChanged = composerImpl.i(popupLayout) or ((flags and 0xe) == 4)
        var providerEffect = composerImpl.H()
        if (providerChanged || providerEffect === empty) {
            providerEffect = com.facebook.login.t_2(popupLayout, 5, positionProvider)
            composerImpl.e0(providerEffect)
        }
        q0_2.a(positionProvider, providerEffect as (Any?) -> Any?, composerImpl)
        val taskChanged = composerImpl.i(popupLayout)
        var task = composerImpl.H()
        if (taskChanged || task === empty) {
            task = PopupLaunchedTask(popupLayout, null)
            composerImpl.e0(task)
        }
        q0_2.d(composerImpl, task as (Any?, Any?) -> Any?, popupLayout)
        val base = EmptyModifier.INSTANCE
        val coordinatesChanged = composerImpl.i(popupLayout)
        var positionedCallback = composerImpl.H()
        if (coordinatesChanged || positionedCallback === empty) {
            positionedCallback = PopupCallback(popupLayout, 0)
            composerImpl.e0(positionedCallback)
        }
        val modifier = androidx.compose.ui.layout.a_2.d(base, positionedCallback as (Any?) -> Any?)
        val policyChanged = composerImpl.i(popupLayout) or composerImpl.g(layoutDirection)
        var policy = composerImpl.H()
        if (policyChanged || policy === empty) {
            // The policy captures layoutDirection as well as the layout, so a direction change
            // builds a new one.
            policy = PopupMeasurePolicy(popupLayout, layoutDirection)
            composerImpl.e0(policy)
        }
        val measurePolicy = policy as MeasurePolicy
        val keyHash = composerImpl.P
        val locals = composerImpl.m()
        val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
        val factory = NodeSetters.nodeFactory
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
        androidx.compose.runtime.b.s(composerImpl, NodeSetters.setLocalMap, locals)
        val setKeyHash = NodeSetters.setKeyHash
        if (composerImpl.O || composerImpl.H() != keyHash) {
            NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b.s(composerImpl, NodeSetters.setModifier, materialized)
        // No child is invoked before p(true); the popup's content is set on the PopupLayout itself
        // through setContent above.
        composerImpl.p(true)
    } else {
        composerImpl.N()
    }
    // r() may return null, in which case no PopupContentWrapper is stored.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = PopupContentWrapper(positionProvider, dismiss, properties, content, changed, defaults)
    }
}

fun isFlagSecureEnabled(view: View): Boolean {
    // Reads the root view's layout params; any params that are not WindowManager.LayoutParams,
    // including null, give false.
    val layoutParams = view.rootView.layoutParams
    val params: WindowManager.LayoutParams?
    if (layoutParams is WindowManager.LayoutParams) {
        params = layoutParams
    } else {
        params = null
    }
    // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
    return params != null && (params.flags and 0x2000) != 0
}
