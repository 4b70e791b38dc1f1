/*
 * Draws one group of file items at a given index. It starts with a summary row built from the item
 * count, the first item's size, the summed size and whether all items are selected. Then it adds
 * one wrapped row per item with spacers between them, and a trailing spacer unless the group is
 * the last one. The ActionHandler, ActionThunk and ActionHandler2 objects are kept through the
 * composer and rebuilt only when one of their input checks returns true. Each composer.T call is
 * closed by a later composer.p(false), and the calls run in that nested order.
 */
package app.junk

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import app.files.categories.UiState
import app.security.ui.ActionHandler
import app.ui.SideSheetHelpersLibraryCopies as SideSheetHelpers
import antivirus.ActionThunk
import utils.CoroutineUtils
import unnamed.ActionHandler2
import unnamed.MiscUtils

class GroupedItemsRenderer(
    private val groups: List<List<UiState>>,
    private val screenKey: String,
    private val config: GroupedFileReviewViewModel
) {
    fun renderItem(
        cn: d0.c_2,
        index: Int,
        composer: m_2,
        mask: Int
    ) {
        // Skip when the index is unchanged and the composer allows skipping
        val changed = if ((mask and 48) != 0) mask else mask or if ((composer as s_2).e(index)) 32 else 16
        if ((changed and 145) == 144 && (composer as s_2).x()) {
            composer.N()
            return
        }

        // index must be within groups, or the lookup throws IndexOutOfBoundsException.
        val group = groups[index]
        val count = group.size
        // An empty group has no preview, so sizeSample falls back to 0.0 and totalSize is 0.
        // allSelected is then true, because all over no items is true.
        val preview = group.firstOrNull()
        val sizeSample = preview?.size ?: 0.0
        val totalSize = group.sumOf { it.size.toLong() }
        val allSelected = group.all { it.isSelected }

        (composer as s_2).T(2142171537)
        // The non-short-circuit or runs all three checks on every call. A new ActionHandler is
        // built only if one of them is true or composer.H() returns l.a; otherwise the stored
        // object is reused.
        val handler = composer.g(screenKey) or composer.i(config) or composer.i(group)
        var summaryAction = composer.H()
        if (handler || summaryAction == androidx.compose.runtime.l.a) {
            summaryAction = ActionHandler(screenKey, config, group, 4)
            composer.e0(summaryAction)
        }
        val summaryHandle = summaryAction as ActionHandler
        composer.p(false)

        DuplicateSummaryRow(
            count,
            sizeSample,
            totalSize,
            allSelected,
            summaryHandle,
            composer,
            0
        )

        composer.T(2142184516)

        // step counts the items already drawn, so only the first item sees 0.
        val iter = group.iterator()
        var step = 0
        val modifierAll = g1.o_2.a
        val background = n1.q_2.e
        val shape = n1.k0_2.a
        while (iter.hasNext()) {
            val item = iter.next()
            val step1 = step + 1

            // Column node wrapping each item
            val local_k2 = androidx.compose.foundation.a_2.a(modifierAll, background, shape)
            val local = c0.j_2.c
            val local_ck2 = g1.c_2.m
            val scope = c0.y_2.a(local, local_ck2, composer, 0)
            val parms = composer.P
            val applyHost = composer.m()
            val updateComposable = g1.s_2.d(composer, local_k2)
            val appComposable = f2.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(appComposable)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.f, scope)
            androidx.compose.runtime.b.s(composer, f2.j_2.e, applyHost)
            val tmp0 = f2.j_2.g
            if (composer.O || composer.H() != parms) {
                MiscUtils.updateKeyHash(parms, composer, parms, tmp0)
            }
            val tmpmodifier = f2.j_2.d
            androidx.compose.runtime.b.s(composer, tmpmodifier, updateComposable)

            // Divider between consecutive items
            composer.T(239194526)
            // A group of three items gets two spacers, each built from modifierAll with 32f, 0f,
            // 16f, 0f.
            if (step != 0) {
                val spacerAction = 6
                val offset = androidx.compose.foundation.layout.a_2.k(modifierAll, 32f, 0f, 16f, 0f, 10)
                SideSheetHelpers.addSpacer(offset, 0.0f, 0L, composer, spacerAction, spacerAction)
            }
            composer.p(false)

            composer.T(239209629)
            val rowHandler = composer.i(config) or composer.g(screenKey) or composer.i(item)
            var itemAction = composer.H()
            if (rowHandler || itemAction == androidx.compose.runtime.l.a) {
                itemAction = ActionThunk(config, screenKey, item, 6)
                composer.e0(itemAction)
            }
            @Suppress("UNCHECKED_CAST")
            val rowAction = itemAction as () -> Unit
            composer.p(false)

            val rowSelectionRef = composer
            composer.T(239217095)
            // Unlike the row action, this check does not involve item, so the ActionHandler2 is
            // rebuilt only on a change reported for config or group.
            val selHandler = composer.i(config) or composer.i(group)
            var selectionHandle = composer.H()
            if (selHandler || selectionHandle == androidx.compose.runtime.l.a) {
                selectionHandle = ActionHandler2(config, 17, group)
                composer.e0(selectionHandle)
            }
            val selectionAction = selectionHandle as ActionHandler2

            composer.p(false)

            ItemThumbnailRow(item, rowAction, config, selectionAction, rowSelectionRef, 0)
            // Closes the per-item sequence opened by composer.X(), before step advances to the
            // next item.
            composer.p(true)

            step = step1
        }

        composer.p(false)

        // With three groups, indices 0 and 1 each get a trailing 16f spacer and index 2 gets none.
        if (index != groups.size - 1) {
            val dividerStuffSpacer = androidx.compose.foundation.layout.c_2.c(modifierAll, 16f)
            CoroutineUtils.spacer(composer, dividerStuffSpacer)
        }
    }
}
