/*
 * Draws the duplicate-file review screen: a lazy list of duplicate groups fed by
 * GroupedFileReviewViewModel, an optional image pager, a summary row for each group and a row for
 * each file with thumbnail, path and selection toggle. DuplicateGroupsList reads
 * viewModel.duplicateGroups and viewModel.viewerDialog.state, and hands list content to
 * StateViewModelContent along with the groups state and the view model. Each function first folds
 * a change check for each argument into a bit flag, and skips its body when the flag shows no
 * change and x() agrees. Callbacks are kept in slots and rebuilt only when their inputs report a
 * change or the slot still holds the sentinel androidx.compose.runtime.l.a. Each function ends by
 * storing a restart object built from its own arguments on the result of r(), when that result is
 * non-null.
 */
package app.junk

import actions.TargetAction
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import app.files.categories.UiState
import app.gallery.ui.ImagePreviewComponents
import app.settings.InvokeWrapper
import app.ui.SideSheetHelpersLibraryCopies as SideSheetHelpers
import app.ui.util.UiHelpers
import arrange.Arrangements
import arrange.ColumnPolicies
import arrange.RowPolicies
import arrange.RowScopeImpl
import callbacks.TargetCallback
import common.StaticAction
import ee.evralor.security.R
import format.SizeFormat
import graphics.BitmapImage
import graphics.ColorValues
import graphics.ShapeValues
import groups.GroupHelpers
import icons.FileTypeIcons
import imaging.ImageViews
import java.io.File
import lists.ListViews
import material.ColorLocals
import material.ColorPalette
import material.IconViews
import material.Texts
import material.TypeScale
import material.TypographyLocals
import node.NodeOps
import platform.Locals
import resources.Strings
import restarts.ComposableRestart
import shared.NodeHelpers
import shared.StateViewModelContent
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier
import widgets.SpacerViews
import wrappers.ActionCallback

/**
 * Returns early with nothing drawn when the groups map is empty. Otherwise it may draw the image
 * pager, then lays out the list, passing modifier through to ListViews.lazyList.
 */
fun DuplicateGroupsList(
    viewModel: GroupedFileReviewViewModel,
    modifier: UiModifier,
    composer: m_2,
    changed: Int
) {
    val treeBuilder2 = composer as s_2
    treeBuilder2.V(1319058971)
    // viewModel contributes 4 when its check reports a change and 2 otherwise, and modifier
    // contributes 32 or 16. With changed = 0 and neither argument changed, the flag is 2 or 16 =
    // 18.
    val changedFlag = (if (treeBuilder2.i(viewModel)) 4 else 2) or changed or (if (treeBuilder2.g(modifier)) 32 else 16)
    // Mask 0x13 keeps bits 1, 2 and 16, so skipping needs exactly 18: both arguments unchanged and
    // bit 1 of changed clear. A changed viewModel gives 4 or 16 = 20, which masks to 16 and makes
    // the body run.
    if ((changedFlag and 0x13) == 18 && treeBuilder2.x()) {
        treeBuilder2.N()
    } else {
        val groups = androidx.compose.runtime.b.f(viewModel.duplicateGroups, treeBuilder2)
        // Nothing is shown while there are no duplicate groups
        if ((groups.value as Map<*, *>).isEmpty()) {
            val flag = treeBuilder2.r()
            // The early return still installs a restart object, but with 1 as its last argument,
            // where the normal exit passes 0.
            if (flag != null) {
                flag.d = DuplicateGroupsListRestart(viewModel, modifier, changed, 1)
            }
            return
        }
        // The state value is either null, which means no pager, or a Pair of a start index and the
        // items to page through; any other value fails the cast.
        val viewerState = (viewModel.viewerDialog.state as n1_2).value as Pair<*, *>?
        treeBuilder2.T(144395408)
        val empty = androidx.compose.runtime.l.a
        if (viewerState != null) {
            val startIndex = (viewerState.first as Number).toInt()
            val viewerItems = viewerState.second as List<*>
            treeBuilder2.T(144396363)
            // A present pair with an empty item list draws no pager. The matching p(false) after
            // this block runs either way.
            if (!viewerItems.isEmpty()) {
                treeBuilder2.T(2057315324)
                val dismissChanged = treeBuilder2.i(viewModel)
                var dismissSlot = treeBuilder2.H()
                // The dismiss action is reused on later passes and rebuilt only when viewModel's
                // check reports a change or the slot holds the sentinel. In that case a new
                // TargetAction is built with 8 and the view model and stored with e0.
                if (dismissChanged || dismissSlot === empty) {
                    dismissSlot = TargetAction(8, viewModel)
                    treeBuilder2.e0(dismissSlot)
                }
                val onDismiss = dismissSlot as () -> Unit
                treeBuilder2.p(false)
                treeBuilder2.T(2057323405)
                val itemChanged = treeBuilder2.i(viewModel)
                var itemSlot = treeBuilder2.H()
                // The item callback follows the same rule as the dismiss action, using
                // TargetCallback with 11 and the view model.
                if (itemChanged || itemSlot === empty) {
                    itemSlot = TargetCallback(11, viewModel)
                    treeBuilder2.e0(itemSlot)
                }
                val onItemAction = itemSlot as (Any?) -> Unit
                var idleSlot = GroupHelpers.switchGroup(treeBuilder2, false, 2057319525)
                // The idle action depends on no argument, so StaticAction(10) is built only while
                // the slot holds the sentinel and is reused after that.
                if (idleSlot === empty) {
                    idleSlot = StaticAction(10)
                    treeBuilder2.e0(idleSlot)
                }
                val idleAction = idleSlot as () -> Unit
                treeBuilder2.p(false)
                // ImagePager gets the items, the start index, the dismiss and item callbacks,
                // false, and the idle action.
                ImagePreviewComponents.ImagePager(
                    viewerItems,
                    startIndex,
                    onDismiss,
                    onItemAction,
                    false,
                    idleAction,
                    treeBuilder2,
                    221184
                )
            }
            treeBuilder2.p(false)
        }
        treeBuilder2.p(false)
        treeBuilder2.T(144426641)
        // The content lambda is rebuilt when either groups or viewModel reports a change, so
        // StateViewModelContent always captures the current pair.
        val contentChanged = treeBuilder2.g(groups) or treeBuilder2.i(viewModel)
        var contentSlot = treeBuilder2.H()
        if (contentChanged || contentSlot === empty) {
            contentSlot = StateViewModelContent(16, groups, viewModel)
            treeBuilder2.e0(contentSlot)
        }
        val listContent = contentSlot as (Any?) -> Unit
        treeBuilder2.p(false)
        // changedFlag shr 3 and 0xe moves modifier's 16/32 bits down to 2/4 and drops viewModel's
        // bits. For example, 20 shr 3 = 2, and 2 and 0xe = 2.
        ListViews.lazyList(changedFlag shr 3 and 0xe, 254, treeBuilder2, listContent, null, null, null, null, modifier, null, false)
    }
    // Reached on both the skip path and the rebuild path. The restart object captures the original
    // changed value, not changedFlag.
    val flag = treeBuilder2.r()
    if (flag != null) {
        flag.d = DuplicateGroupsListRestart(viewModel, modifier, changed, 0)
    }
}

/**
 * Draws one group's header: item count, size per item, total size, a toggle bound to allSelected
 * and onToggleGroupSelect, and a thin spacer beneath them. fileSize is formatted with
 * SizeFormat.formatSize and totalSize with SizeFormat.formatBytes.
 */
fun DuplicateSummaryRow(
    groupSize: Int,
    fileSize: Double,
    totalSize: Long,
    allSelected: Boolean,
    onToggleGroupSelect: (Boolean) -> Unit,
    composer: m_2,
    changed: Int
) {
    val treeBuilder2 = composer as s_2
    treeBuilder2.V(1760705864)
    // groupSize contributes 4 when its check reports a change and 2 otherwise.
    val groupSizeFlag = changed or (if (treeBuilder2.e(groupSize)) 4 else 2)
    // The stored value is read back and compared here to tell whether fileSize changed
    val previous = treeBuilder2.z()
    val fileSizeFlag: Int
    // A stored 1.5 with fileSize 1.5 gives 16. Any other value is stored with f0 and gives 32. A
    // NaN fileSize never compares equal, so it always takes the 32 branch.
    if (previous is Double && fileSize == previous) {
        fileSizeFlag = 16
    } else {
        treeBuilder2.f0(fileSize)
        fileSizeFlag = 32
    }
    // totalSize contributes 256/128, allSelected 2048/1024 and onToggleGroupSelect 16384/8192,
    // with the higher value meaning a reported change.
    val changedFlag = groupSizeFlag or fileSizeFlag or (if (treeBuilder2.f(totalSize)) 256 else 128) or (if (treeBuilder2.h(allSelected)) 2048 else 1024) or (if (treeBuilder2.i(onToggleGroupSelect)) 16384 else 8192)
    // 0x2493 keeps bits 1, 2, 16, 128, 1024 and 8192, and 9362 is that set without bit 1, so every
    // argument must be unchanged and bit 1 of changed clear. A changed fileSize sets 32 instead of
    // 16, the masked value becomes 9346, and the body runs.
    if ((changedFlag and 0x2493) == 9362 && treeBuilder2.x()) {
        treeBuilder2.N()
    } else {
        val alignment = Alignments.rowAlignment
        val horizontal = BaseModifier.instance
        val background = androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.c_2.a,
            ColorValues.fill,
            ShapeValues.defaultShape
        )
        // spacing is passed to a_2.i together with 16 here and to a_2.k for the spacer below, so
        // changing it affects both.
        val spacing = 8f
        val originalModifier = androidx.compose.foundation.layout.a_2.i(background, 16f, spacing)
        val arrangement = Arrangements.defaultHorizontal

        // Outer row: group details, then the selection toggle
        val rowPolicy = RowPolicies.rowPolicy(arrangement, alignment, treeBuilder2, 48)
        val rowHash = treeBuilder2.P
        val rowLocals = treeBuilder2.m()
        val rowModifier = ModifierMaterializer.materialize(treeBuilder2, originalModifier)
        val factory = NodeOps.factory
        treeBuilder2.X()
        if (treeBuilder2.O) {
            treeBuilder2.l(factory)
        } else {
            treeBuilder2.h0()
        }
        val setPolicy = NodeOps.setPolicy
        androidx.compose.runtime.b.s(treeBuilder2, setPolicy, rowPolicy)
        val setLocals = NodeOps.setLocals
        androidx.compose.runtime.b.s(treeBuilder2, setLocals, rowLocals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is applied again only when O is true or the value read by H differs from
        // rowHash.
        if (treeBuilder2.O || treeBuilder2.H() != rowHash) {
            NodeHelpers.applyKeyHash(rowHash, treeBuilder2, rowHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        androidx.compose.runtime.b.s(treeBuilder2, setModifier, rowModifier)
        val rowScope = RowScopeImpl.instance

        // Details column
        val columnModifier = rowScope.weighted(horizontal)
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.defaultVertical, Alignments.columnAlignment, treeBuilder2, 0)
        val columnHash = treeBuilder2.P
        val columnLocals = treeBuilder2.m()
        val materializedColumn = ModifierMaterializer.materialize(treeBuilder2, columnModifier)
        treeBuilder2.X()
        if (treeBuilder2.O) {
            treeBuilder2.l(factory)
        } else {
            treeBuilder2.h0()
        }
        androidx.compose.runtime.b.s(treeBuilder2, setPolicy, columnPolicy)
        androidx.compose.runtime.b.s(treeBuilder2, setLocals, columnLocals)
        if (treeBuilder2.O || treeBuilder2.H() != columnHash) {
            NodeHelpers.applyKeyHash(columnHash, treeBuilder2, columnHash, setKeyHash)
        }
        androidx.compose.runtime.b.s(treeBuilder2, setModifier, materializedColumn)

        // Row for count, per-item size and total size
        val labelPolicy = RowPolicies.rowPolicy(arrangement, alignment, treeBuilder2, 48)
        val labelHash = treeBuilder2.P
        val labelLocals = treeBuilder2.m()
        val labelModifier = ModifierMaterializer.materialize(treeBuilder2, horizontal)
        treeBuilder2.X()
        if (treeBuilder2.O) {
            treeBuilder2.l(factory)
        } else {
            treeBuilder2.h0()
        }
        androidx.compose.runtime.b.s(treeBuilder2, setPolicy, labelPolicy)
        androidx.compose.runtime.b.s(treeBuilder2, setLocals, labelLocals)
        if (treeBuilder2.O || treeBuilder2.H() != labelHash) {
            NodeHelpers.applyKeyHash(labelHash, treeBuilder2, labelHash, setKeyHash)
        }
        androidx.compose.runtime.b.s(treeBuilder2, setModifier, labelModifier)
        // The count text uses duplicate_items_count with groupSize as its only format argument.
        val countText = Strings.format(R.string.duplicate_items_count, arrayOf<Any>(groupSize), treeBuilder2)
        val typography = TypographyLocals.local
        Texts.label(countText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (treeBuilder2.k(typography) as TypeScale).itemStyle, treeBuilder2, 0, 0, 65534)
        Texts.label(" \u2022 ", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (treeBuilder2.k(typography) as TypeScale).itemStyle, treeBuilder2, 6, 0,
            65534)
        Texts.label(Strings.format(R.string.duplicated_items_size_per_item, arrayOf<Any>(SizeFormat.formatSize(fileSize)), treeBuilder2), null, 0L, 0L, null,
            0L, null, null, 0L, 0, false, 0, 0, (treeBuilder2.k(typography) as TypeScale).itemStyle, treeBuilder2, 0, 0, 65534)
        Texts.label(" \u2022 ", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (treeBuilder2.k(typography) as TypeScale).itemStyle, treeBuilder2, 6, 0,
            65534)
        Texts.label(Strings.format(R.string.duplicated_items_total_size, arrayOf<Any>(SizeFormat.formatBytes(totalSize)), treeBuilder2), null, 0L, 0L, null,
            0L, null, null, 0L, 0, false, 0, 0, (treeBuilder2.k(typography) as TypeScale).itemStyle, treeBuilder2, 0, 0, 65534)
        // A weighted spacer sits between the total-size label and the toggle, inside the same row.
        SpacerViews.space(treeBuilder2, rowScope.weighted(horizontal))
        // The toggle is emitted before the first p(true), so it shares the innermost row with the
        // labels. changedFlag shr 9 and 0x7e moves allSelected's bits to 2/4 and
        // onToggleGroupSelect's bits to 16/32. For example, 2048 or 16384 becomes 4 or 32 = 36.
        com.facebook.appevents.j_2.d(allSelected, onToggleGroupSelect, null, treeBuilder2, changedFlag shr 9 and 0x7e)
        // The three p(true) calls pair with the three X calls in reverse order: this one closes
        // the label row, the next the column, the last the outer row.
        treeBuilder2.p(true)
        // The spacer is added after the label row closes, so it lies in the details column below
        // the labels.
        val spacerModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.a_2.k(horizontal, 0f, spacing, 0f, 0f, 13),
            2f
        )

        SideSheetHelpers.addSpacer(spacerModifier, 0f, 0L, treeBuilder2, 6, 6)
        treeBuilder2.p(true)
        treeBuilder2.p(true)
    }
    // The restart object captures the original changed value, not changedFlag.
    val flag = treeBuilder2.r()
    if (flag != null) {
        flag.d = DuplicateSummaryRowRestart(
            groupSize,
            fileSize,
            totalSize,
            allSelected,
            onToggleGroupSelect,
            changed
        )
    }
}

/**
 * Draws one file entry: a clickable row holding a thumbnail chosen by file.type, the file path,
 * and a toggle showing file.selected. Row clicks and the toggle both wrap actionClick. Thumbnail
 * clicks go to actionSelect, except for types other than image and video, which go through
 * UriSelectionAction with the view model.
 */
fun ItemThumbnailRow(
    file: UiState,
    actionClick: () -> Unit,
    viewModel: GroupedFileReviewViewModel,
    actionSelect: (Any?) -> Unit,
    composer: m_2,
    changed: Int
) {
    val treeBuilder2 = composer as s_2
    treeBuilder2.V(458544470)
    // file contributes 4/2, actionClick 32/16, viewModel 256/128 and actionSelect 2048/1024, with
    // the higher value meaning a reported change.
    val changedFlag = changed or (if (treeBuilder2.i(file)) 4 else 2) or (if (treeBuilder2.i(actionClick)) 32 else 16) or (if (treeBuilder2.i(
            viewModel
        )
    ) 256 else 128) or (if (treeBuilder2.i(actionSelect)) 2048 else 1024)

    // 0x493 keeps bits 1, 2, 16, 128 and 1024, so 1170 requires all four arguments unchanged and
    // bit 1 of changed clear. A changed actionSelect sets 2048, which the mask drops, so the
    // masked value falls to 146 and the body runs.
    if ((changedFlag and 0x493) == 1170 && treeBuilder2.x()) {
        treeBuilder2.N()
    } else {
        val empty = androidx.compose.runtime.l.a
        // context is used only as an input to the video frame loader and its change check.
        val context = treeBuilder2.k(Locals.localContext) as Context
        treeBuilder2.T(-1453157429)
        val uriChanged = treeBuilder2.i(file.path)
        var uriSlot = treeBuilder2.H()
        // The Uri is keyed on file.path, so it is computed again whenever the path changes and
        // otherwise read back.
        if (uriChanged || uriSlot === empty) {
            uriSlot = Uri.fromFile(File(file.path))
            treeBuilder2.e0(uriSlot)
        }
        val uri = uriSlot as Uri
        treeBuilder2.p(false)
        val alignment = Alignments.rowAlignment
        val base = BaseModifier.instance
        val background = androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.c_2.a,
            ColorValues.fill,
            ShapeValues.defaultShape
        )
        val spacing = 8f
        val modifier = androidx.compose.foundation.layout.a_2.i(background, 20f, spacing)
        treeBuilder2.T(-1453148240)
        // clickFlag keeps bits 16, 32 and 64, and it equals 32 only when actionClick reported a
        // change and changed set neither 16 nor 64. The toggle callback below reuses this same
        // test.
        val clickFlag = changedFlag and 0x70
        val clickChanged = clickFlag == 32
        var clickSlot = treeBuilder2.H()
        if (clickChanged || clickSlot === empty) {
            clickSlot = InvokeWrapper(9, actionClick)
            treeBuilder2.e0(clickSlot)
        }
        val itemClick = clickSlot as () -> Unit
        treeBuilder2.p(false)
        // The click handler is attached to the row's own modifier, so a tap anywhere in the row
        // that no child handles goes to actionClick.
        val clickableModifier = androidx.compose.foundation.a_2.d(7, itemClick, modifier, null, false)

        // Row: thumbnail, file path, selection toggle
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.defaultHorizontal, alignment, treeBuilder2, 48)
        val rowHash = treeBuilder2.P
        val rowLocals = treeBuilder2.m()
        val rowModifier = ModifierMaterializer.materialize(treeBuilder2, clickableModifier)
        val factory = NodeOps.factory
        treeBuilder2.X()
        if (treeBuilder2.O) {
            treeBuilder2.l(factory)
        } else {
            treeBuilder2.h0()
        }
        val setPolicy = NodeOps.setPolicy
        androidx.compose.runtime.b.s(treeBuilder2, setPolicy, rowPolicy)
        val setLocals = NodeOps.setLocals
        androidx.compose.runtime.b.s(treeBuilder2, setLocals, rowLocals)
        val setKeyHash = NodeOps.setKeyHash
        if (treeBuilder2.O || treeBuilder2.H() != rowHash) {
            NodeHelpers.applyKeyHash(rowHash, treeBuilder2, rowHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        androidx.compose.runtime.b.s(treeBuilder2, setModifier, rowModifier)
        val rowScope = RowScopeImpl.instance

        // Thumbnail: image preview, video frame, or an icon for the file type
        treeBuilder2.T(879663307)
        // When uri equals Uri.EMPTY the thumbnail block is skipped and the row holds only the path
        // and the toggle. The T before this check and the p(false) after it stay paired either
        // way.
        if (uri != Uri.EMPTY) {
            val type = file.type
            // type is matched by exact string. "image" draws a painter loaded from the uri at size
            // 80, "video" tries a frame, and any other value, including null, falls through to the
            // icon branch.
            if (type == "image") {
                treeBuilder2.T(1499776661)
                val painter = UiHelpers.uriPainter(uri, treeBuilder2)
                val imageModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.i(base, 80f), 0f, 0f, spacing, 0f, 11
                )
                treeBuilder2.T(879674291)
                // The callback is rebuilt when actionSelect reported a change (masked bits 0x1c00
                // equal 2048) or when uri's check reports a change. UriCallbackAction gets 0 here,
                // 1 for a video frame and 2 for the video fallback icon.
                val imageChanged = ((changedFlag and 0x1c00) == 2048) or treeBuilder2.i(uri)
                var imageSlot = treeBuilder2.H()
                if (imageChanged || imageSlot === empty) {
                    imageSlot = UriCallbackAction(actionSelect, uri, 0)
                    treeBuilder2.e0(imageSlot)
                }
                val imageSelect = imageSlot as () -> Unit
                treeBuilder2.p(false)
                ImageViews.painterImage(
                    painter, null, androidx.compose.foundation.a_2.d(7, imageSelect, imageModifier, null, false), null, null, 0f,
                    null, treeBuilder2, 48, 120
                )
                treeBuilder2.p(false)
            } else {
                val isVideo = type == "video"
                val fileType = file.type
                if (isVideo) {
                    treeBuilder2.T(1500298019)
                    treeBuilder2.T(879680710)
                    var frameSlot = treeBuilder2.H()
                    // frameState is built only while the slot holds the sentinel, starting at
                    // null. It has no change check, so later passes reuse the same holder.
                    if (frameSlot === empty) {
                        frameSlot = androidx.compose.runtime.b.o(null)
                        treeBuilder2.e0(frameSlot)
                    }
                    val frameState = frameSlot as n1_2
                    treeBuilder2.p(false)
                    treeBuilder2.T(879683547)
                    // The loader is rebuilt when viewModel, uri or context reports a change, and
                    // it is handed frameState together with those three.
                    val loaderChanged = treeBuilder2.i(viewModel) or treeBuilder2.i(uri) or treeBuilder2.i(context)
                    var loaderSlot = treeBuilder2.H()
                    if (loaderChanged || loaderSlot === empty) {
                        loaderSlot = ReadUriCoroutine(viewModel, uri, context, frameState, null)
                        treeBuilder2.e0(loaderSlot)
                    }
                    val loadFrame = loaderSlot as Function2<Any?, Any?, Any?>
                    treeBuilder2.p(false)
                    q0_2.d(treeBuilder2, loadFrame, uri)
                    // While frameState.value is null, shown stays null and the video falls back to
                    // the type icon at size 60. Once the value holds a Bitmap, the frame is drawn
                    // at size 80 instead.
                    val frame = frameState.value as Bitmap?
                    treeBuilder2.T(879691222)
                    val shown: Unit?
                    if (frame == null) {
                        shown = null
                    } else {
                        val image = BitmapImage(frame)
                        val frameModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.i(base, 80f), 0f, 0f, spacing, 0f, 11
                        )
                        treeBuilder2.T(1228290426)
                        val frameChanged = ((changedFlag and 0x1c00) == 2048) or treeBuilder2.i(uri)
                        var frameClickSlot = treeBuilder2.H()
                        if (frameChanged || frameClickSlot === empty) {
                            frameClickSlot = UriCallbackAction(actionSelect, uri, 1)
                            treeBuilder2.e0(frameClickSlot)
                        }
                        val frameSelect = frameClickSlot as () -> Unit
                        treeBuilder2.p(false)
                        ImageViews.bitmapImage(image, androidx.compose.foundation.a_2.d(7, frameSelect, frameModifier, null, false), treeBuilder2, 48)
                        shown = Unit
                    }
                    treeBuilder2.p(false)
                    if (shown == null) {
                        val icon = FileTypeIcons.forType(fileType)
                        val tint = (treeBuilder2.k(ColorLocals.local) as ColorPalette).mainColor
                        val iconModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.i(base, 60f), 0f, 0f, spacing, 0f, 11
                        )
                        treeBuilder2.T(1228309370)
                        val iconChanged = ((changedFlag and 0x1c00) == 2048) or treeBuilder2.i(uri)
                        var iconSlot = treeBuilder2.H()
                        if (iconChanged || iconSlot === empty) {
                            iconSlot = UriCallbackAction(actionSelect, uri, 2)
                            treeBuilder2.e0(iconSlot)
                        }
                        val iconSelect = iconSlot as () -> Unit
                        treeBuilder2.p(false)
                        IconViews.show(icon, null, androidx.compose.foundation.a_2.d(7, iconSelect, iconModifier, null, false), tint, treeBuilder2, 48, 0)
                    }
                    treeBuilder2.p(false)
                } else {
                    // Other types show the type icon at size 60. Its click goes to
                    // UriSelectionAction with the view model and uri rather than actionSelect, so
                    // this change check tests viewModel and uri instead of actionSelect's bits.
                    treeBuilder2.T(1501757840)
                    val icon = FileTypeIcons.forType(fileType)
                    val tint = (treeBuilder2.k(ColorLocals.local) as ColorPalette).mainColor
                    val iconModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.i(base, 60f), 0f, 0f, spacing, 0f, 11
                    )
                    treeBuilder2.T(879740092)
                    val iconChanged = treeBuilder2.i(viewModel) or treeBuilder2.i(uri)
                    var iconSlot = treeBuilder2.H()
                    if (iconChanged || iconSlot === empty) {
                        iconSlot = UriSelectionAction(viewModel, uri)
                        treeBuilder2.e0(iconSlot)
                    }
                    val iconSelect = iconSlot as () -> Unit
                    treeBuilder2.p(false)
                    IconViews.show(icon, null, androidx.compose.foundation.a_2.d(7, iconSelect, iconModifier, null, false), tint, treeBuilder2, 48, 0)
                    treeBuilder2.p(false)
                }
            }
        }
        treeBuilder2.p(false)

        // Path column
        val columnModifier = rowScope.weighted(base)
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.defaultVertical, Alignments.columnAlignment, treeBuilder2, 0)
        val columnHash = treeBuilder2.P
        val columnLocals = treeBuilder2.m()
        val materializedColumn = ModifierMaterializer.materialize(treeBuilder2, columnModifier)
        treeBuilder2.X()
        if (treeBuilder2.O) {
            treeBuilder2.l(factory)
        } else {
            treeBuilder2.h0()
        }
        androidx.compose.runtime.b.s(treeBuilder2, setPolicy, columnPolicy)
        androidx.compose.runtime.b.s(treeBuilder2, setLocals, columnLocals)
        if (treeBuilder2.O || treeBuilder2.H() != columnHash) {
            NodeHelpers.applyKeyHash(columnHash, treeBuilder2, columnHash, setKeyHash)
        }
        androidx.compose.runtime.b.s(treeBuilder2, setModifier, materializedColumn)
        // The label shows the full file.path.
        Texts.label(
            file.path, null, 0L, 0L, null, 0L, null, null, 0L, 3, false, 4, 0,
            (treeBuilder2.k(TypographyLocals.local) as TypeScale).itemStyle, treeBuilder2, 0, 3120, 55294
        )
        // This p(true) closes the path column and the final one closes the row, so the toggle is
        // placed in the row after the column.
        treeBuilder2.p(true)
        treeBuilder2.T(879759603)
        // The same clickFlag test as the row click applies here because the toggle's
        // ActionCallback also wraps actionClick.
        val selectChanged = clickFlag == 32
        var selectSlot = treeBuilder2.H()
        if (selectChanged || selectSlot === empty) {
            selectSlot = ActionCallback(2, actionClick)
            treeBuilder2.e0(selectSlot)
        }
        val onSelect = selectSlot as (Boolean) -> Unit
        treeBuilder2.p(false)
        // The toggle state comes from file.selected, and toggling it goes through the callback
        // built from actionClick.
        com.facebook.appevents.j_2.d(file.selected, onSelect, null, treeBuilder2, 0)
        treeBuilder2.p(true)
    }
    // The restart object captures the original changed value, not changedFlag, with 4 as its last
    // argument.
    val rVar = treeBuilder2.r()
    if (rVar != null) {
        rVar.d = ComposableRestart(file, actionClick, viewModel, actionSelect, changed, 4)
    }
}
