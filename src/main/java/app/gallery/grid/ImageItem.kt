/*
 * Draws one gallery entry as a horizontal row with three parts: a thumbnail built from a request
 * on item.uri sized 80 by 80, a middle column of text, and a trailing call that receives
 * item.selected. The caller's change bits are merged into dirty. When none of item,
 * onToggleSelection or onImageClick changed and the composer allows it, the whole body is skipped.
 * Otherwise each nested layout node is opened, filled and closed in a fixed order, and both
 * callbacks are kept in composer slots so the same lambda object is reused until its inputs
 * change. Finally a recompose callback is registered with the captured arguments.
 */
package app.gallery.grid

import android.content.Context

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import app.gallery.components.ItemLabels
import app.gallery.compose.RecomposeCallback
import app.gallery.model.ImageFile
import app.gallery.selection.ToggleSelectionCallback
import app.gallery.theme.AppColors

import c0.j_2
import c0.r1_2
import c0.u1_2
import c0.y_2

import g1.o_2

import g2.z0_2

import j9.e_2

import app.ui.util.t_2

import n1.k0_2
import n1.q_2

import app.util5.d_2

import r0.b7_2
import r0.v7_2
import r0.w7_2

import unnamed.MiscUtils

fun ImageItem(
    modifier: o_2,
    item: ImageFile,
    onToggleSelection: () -> Unit,
    onImageClick: (ImageFile) -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.V(268238570)
    // The 6 always sets bits 1 and 2, so the modifier never counts as changed. For item,
    // onToggleSelection and onImageClick, each adds its higher bit (32, 256, 2048) when
    // composerImpl.i returns true for it, and its lower bit (16, 128, 1024) otherwise.
    val dirty = changed or 6 or (if (composerImpl.i(item)) 32 else 16) or (if (composerImpl.i(onToggleSelection)) 256 else 128) or (if (composerImpl.i(onImageClick)) 2048 else 1024)
    val currentModifier: o_2
    // 0x493 masks bits 0, 1, 4, 7 and 10 and must equal 1170, so bit 0 of changed must be clear
    // and all three arguments must carry their lower bit. For example, changed = 0 with nothing
    // changed gives dirty 1174, 1174 and 0x493 is 1170, and the body is skipped if x() is true. A
    // changed item adds 32 instead of 16, which breaks the match and forces the full body.
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.N()
        currentModifier = modifier
    } else {
        currentModifier = o_2.a
        val localContext = z0_2.b_3
        // The context is read once here for the date and time formats further down; the request
        // builder reads the same local again.
        val context = composerImpl.k(localContext) as Context
        val centerVertically = g1.c_2.k
        val rowModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.a_2.a(currentModifier, q_2.e, k0_2.a), 20.0f, 4.0f
        )
        val rowArrangement = j_2.a
        val rowContent = r1_2.a(rowArrangement, centerVertically, composerImpl, 48)
        // The key hash and local map are captured before X() because they are written into the
        // node that X() starts.
        val rowCompositeKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.m()
        val rowComposedModifier = g1.s_2.d(composerImpl, rowModifier)
        val nodeFactory = f2.j_2.b
        composerImpl.X()
        // O selects which of the two calls starts this node; both paths continue with the same
        // setter writes.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = f2.j_2.f
        androidx.compose.runtime.b.s(composerImpl, setMeasurePolicy, rowContent)
        val setLocalMap = f2.j_2.e
        androidx.compose.runtime.b.s(composerImpl, setLocalMap, rowLocalMap)
        val setCompositeKeyHash = f2.j_2.g
        // The key hash is written only when O is set or H() returns a value different from the
        // captured hash, so an unchanged node skips that write.
        if (composerImpl.O || composerImpl.H() != rowCompositeKeyHash) {
            MiscUtils.composeWithKey(rowCompositeKeyHash, composerImpl, rowCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = f2.j_2.d
        androidx.compose.runtime.b.s(composerImpl, setModifier, rowComposedModifier)
        val rowScope = u1_2.a_4
        val requestBuilder = i9.h_2(composerImpl.k(localContext) as Context)
        requestBuilder.c = item.uri
        // Uses the same 80 as the thumbnail modifier below, so the request size and the thumbnail
        // modifier agree.
        val thumbnailSize = j9.g_2(j9.a_2(80), j9.a_2(80))
        requestBuilder.l = e_2(thumbnailSize)
        requestBuilder.n = null
        requestBuilder.o = null
        requestBuilder.p = null
        val painter = t_2.x(requestBuilder.a(), composerImpl)
        val thumbnailModifier = androidx.compose.foundation.layout.c_2.i(currentModifier, 80.0f)
        // This T key opens a group that the p(false) after the cached lambda closes; every later T
        // call is paired the same way and must stay balanced.
        composerImpl.T(201385633)
        // 0x1c00 isolates the three onImageClick bits and equals 2048 only when that callback was
        // reported changed. item is checked again because the lambda also captures it.
        val clickChanged = ((dirty and 0x1c00) == 2048) or composerImpl.i(item)
        var cachedOnClick = composerImpl.H()
        val empty = androidx.compose.runtime.l.a
        // The stored lambda is reused unless an input changed or the slot still holds the value
        // read into empty, as on first composition; e0 stores the new lambda in the same slot.
        if (clickChanged || cachedOnClick == empty) {
            cachedOnClick = ImageClickAction(onImageClick, item, 0)
            composerImpl.e0(cachedOnClick)
        }
        val onClick = cachedOnClick as () -> Unit
        composerImpl.p(false)
        // The remembered onClick goes only into the thumbnail's modifier, so the text column and
        // the trailing call do not receive it.
        val clickableModifier = androidx.compose.foundation.a_2.d(7, onClick, thumbnailModifier, null, false)
        d_2.b(
            painter, null, androidx.compose.foundation.layout.a_2.k(clickableModifier, 0.0f, 0.0f, 8.0f, 0.0f, 11),
            null, null, 0.0f, null, composerImpl, 48, 120
        )
        val weightModifier = rowScope.a(currentModifier)
        val columnContent = y_2.a(j_2.c, g1.c_2.m, composerImpl, 0)
        val columnCompositeKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val columnComposedModifier = g1.s_2.d(composerImpl, weightModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composerImpl, setMeasurePolicy, columnContent)
        androidx.compose.runtime.b.s(composerImpl, setLocalMap, columnLocalMap)
        if (composerImpl.O || composerImpl.H() != columnCompositeKeyHash) {
            MiscUtils.composeWithKey(columnCompositeKeyHash, composerImpl, columnCompositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b.s(composerImpl, setModifier, columnComposedModifier)
        val typography = w7_2.a
        val fileNameStyle = (composerImpl.k(typography) as v7_2).c
        ItemLabels.Label(item.fileName, fileNameStyle, composerImpl, 0)
        composerImpl.T(-2062656939)
        val dateTaken = item.dateTaken
        // The date line is emitted only for a non-null dateTaken, inside its own group so the
        // optional content is bracketed.
        if (dateTaken != null) {
            // Date and time use the device's format settings from context and are joined with one
            // space into a single string.
            val dateFormat = android.text.format.DateFormat.getDateFormat(context)
            val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
            b7_2.b(
                MiscUtils.concat(dateFormat.format(dateTaken), " ", timeFormat.format(dateTaken)),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                q2.z0_2.a((composerImpl.k(typography) as v7_2).l, AppColors.secondaryText, 0L, null, null, 0L, 0L, null, 16777214),
                composerImpl, 0, 0, 65534
            )
        }
        composerImpl.p(false)
        val detailsContent = r1_2.a(rowArrangement, centerVertically, composerImpl, 48)
        val detailsCompositeKeyHash = composerImpl.P
        val detailsLocalMap = composerImpl.m()
        val detailsComposedModifier = g1.s_2.d(composerImpl, currentModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composerImpl, setMeasurePolicy, detailsContent)
        androidx.compose.runtime.b.s(composerImpl, setLocalMap, detailsLocalMap)
        if (composerImpl.O || composerImpl.H() != detailsCompositeKeyHash) {
            MiscUtils.composeWithKey(detailsCompositeKeyHash, composerImpl, detailsCompositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b.s(composerImpl, setModifier, detailsComposedModifier)
        // The size text, the optional date and the album name all use the same small style with
        // AppColors.secondaryText.
        val sizeText = o2.c_2.S(item.fileSize)
        val smallStyle = (composerImpl.k(typography) as v7_2).l
        val secondaryColor = AppColors.secondaryText
        b7_2.b(
            sizeText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            q2.z0_2.a(smallStyle, secondaryColor, 0L, null, null, 0L, 0L, null, 16777214),
            composerImpl, 0, 0, 65534
        )
        ItemLabels.Separator(androidx.compose.foundation.layout.a_2.j(currentModifier, 8.0f, 0.0f, 2), composerImpl, 6)
        composerImpl.T(-1801606514)
        val albumName = item.albumName
        // When albumName is null, nothing follows the separator in this row.
        if (albumName != null) {
            ItemLabels.Label(
                albumName,
                q2.z0_2.a((composerImpl.k(typography) as v7_2).l, secondaryColor, 0L, null, null, 0L, 0L, null, 16777214),
                composerImpl,
                0
            )
        }
        composerImpl.p(false)
        // These two p(true) calls close the details row and then the middle column; the outer row
        // is closed at the end of the branch.
        composerImpl.p(true)
        composerImpl.p(true)
        val selected = item.selected
        composerImpl.T(201423166)
        // 0x380 isolates the onToggleSelection bits and equals 256 only when that callback was
        // reported changed. item is not checked because only onToggleSelection is captured.
        val toggleChanged = (dirty and 0x380) == 256
        var cachedOnCheckedChange = composerImpl.H()
        if (toggleChanged || cachedOnCheckedChange == empty) {
            cachedOnCheckedChange = ToggleSelectionCallback(4, onToggleSelection)
            composerImpl.e0(cachedOnCheckedChange)
        }
        val onCheckedChange = cachedOnCheckedChange as (Boolean) -> Unit
        composerImpl.p(false)
        // The checked state passed here comes straight from item.selected, with no local state
        // kept in this function.
        com.facebook.appevents.j_2.d(selected, onCheckedChange, null, composerImpl, 0)
        composerImpl.p(true)
    }
    // Re-runs this item with the same arguments on recomposition.
    val scope = composerImpl.r()
    if (scope != null) {
        // The callback receives currentModifier, the caller's original changed value rather than
        // dirty, and the constant 6.
        scope.d = RecomposeCallback(currentModifier, item, onToggleSelection, onImageClick, changed, 6)
    }
}
