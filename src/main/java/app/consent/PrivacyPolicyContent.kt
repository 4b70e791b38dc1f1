/*
 * Bundles three composable content bodies into one Function3. Each public constructor stores four
 * captured values in shared slots and fixes a branch code. Compose calls invoke with a receiver,
 * the Composer and a changed bitmask. The branch code decides how the slots are cast and which
 * content is emitted. Branches 0 and 2 read the bitmask to decide whether to skip, while branch 1
 * always emits.
 */
package app.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.cache.CategorySection
import app.files.categories.FileCategories
import app.files.categories.FileEntity
import app.junk.GroupedFileReviewViewModel
import app.scan3.ScanState
import app.scan4.ScanWarningContent
import app.util.SharedHelpers
import app.util2.AppUtils
import app.icons.Icon
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import app.media.ImageSource

/**
 * Composable content lambdas shared by several screens; [methodToLoad] selects which one runs.
 */
public final class PrivacyPolicyContent private constructor(
    private val primaryState: MutableState<*>,
    private val secondValue: Any?,
    private val thirdValue: Any?,
    private val fourthValue: Any?,
    private val methodToLoad: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Branch 1: slots hold, in order, a state that must contain a ScanState, a Number, a List and
     * a String, and they are read in that order.
     */
    public constructor(
        scanState: MutableState<*>,
        longState: MutableState<*>,
        listState: MutableState<*>,
        textState: MutableState<*>
    ) : this(
        scanState,
        longState,
        listState,
        textState,
        1
    )

    /**
     * Branch 0: both MutableState arguments must hold Booleans, because branch 0 casts them to
     * MutableState<Boolean>.
     */
    public constructor(
        topBarDisplay: MutableState<*>,
        onExitAction: MutableState<*>,
        onExitError: () -> Unit,
        viewModel: AvOnboardingViewModel
    ) : this(
        topBarDisplay,
        onExitAction,
        onExitError,
        viewModel,
        0
    )

    /**
     * Branch 2 reorders its arguments: categories becomes the primary slot, the view model goes
     * second, categoryKey third and fileGroups fourth, which is the order the else branch reads
     * them in.
     */
    public constructor(
        categoryKey: String,
        fileGroups: List<*>,
        viewModel: GroupedFileReviewViewModel,
        categories: MutableState<*>
    ) : this(
        categories,
        viewModel,
        categoryKey,
        fileGroups,
        2
    )

    /**
     * Every cast depends on the branch code matching the constructor used, and a mismatched slot
     * type throws ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.methodToLoad) {
            0 -> {
                val innerPadding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When bits 1–2 are unset, the padding's state is not yet known, so the code asks
                // the composer and records 4 if it changed or 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // Skips only when bits 0, 1 and 4 read as 0b10010 and the composer is skipping.
                // For example, changed=18 gives 18 and 0x13 = 18, so it skips, but changed=2 gives
                // 2, so it recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // otherConfig keeps bits 1–3 of changed and ORs in 0x6c00. For example,
                    // changed=4 gives 0x6c04.
                    AvOnboardingContent(
                        innerPadding = innerPadding,
                        onExitError = this.thirdValue as () -> Unit,
                        viewModel = this.fourthValue as AvOnboardingViewModel,
                        topBarDisplay = this.primaryState as MutableState<Boolean>,
                        onExitAction = this.secondValue as MutableState<Boolean>,
                        modifier = composer,
                        otherConfig = (changed and 0xe) or 0x6c00
                    )
                }
            }
            1 -> {
                receiver as ImageSource
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // The four state values are read on every invocation, so a change to any of them
                // reaches ScanWarningContent each time this lambda runs.
                ScanWarningContent(
                    actionAddListener = this.primaryState.value as ScanState,
                    actionLog = ((this.secondValue as MutableState<*>).value as Number).toLong(),
                    currentScanState = (this.thirdValue as MutableState<*>).value as List<*>,
                    actionState = (this.fourthValue as MutableState<*>).value as String,
                    composer = composer,
                    modifier = 0
                )
            }
            else -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The section is emitted only when the primary map holds more than one entry.
                    // With zero or one entry, nothing is drawn.
                    if ((this.primaryState.value as Map<*, *>).size > 1) {
                        val categoryInfo = FileCategories.categoryInfo as Map<*, *>
                        val type = this.thirdValue as String
                        // Each categoryInfo value is used as a Pair: its first element is a string
                        // resource id and its second is an Icon.
                        val labelEntry = categoryInfo[type] as Pair<*, *>?
                        composer.startReplaceableGroup(2142135151)
                        // The conditional stringResource call sits inside its own replaceable
                        // group, so the group structure stays the same whether or not a label
                        // entry exists.
                        val titleName = if (labelEntry == null) {
                            null
                        } else SharedHelpers
                            .stringResource(
                                (labelEntry.first as Number).toInt(),
                                composer
                            )
                        composer.endReplaceableGroup()
                        val titleNamed = titleName ?: "Unknown"
                        // The icon falls back to the duplicate-files icon when the key has no
                        // entry or the pair's second element is null.
                        val dialogIcon = (categoryInfo[type] as Pair<*, *>?)?.second as Icon?
                            ?:
                            AppUtils.getListDuplicateFilesIcon()
                        val fileGroups = this.fourthValue as List<List<FileEntity>>
                        // The result is true only if every file in every group has
                        // isFileNameDefined set. Empty lists count as true, so [[a(true)], []]
                        // yields true.
                        val checked = fileGroups.all { files ->
                            files.all { it.isFileNameDefined } }
                        // checked is passed as isExpanded, and the view model is passed through
                        // the parameter called name.
                        CategorySection(
                            categoryName = titleNamed,
                            icon = dialogIcon,
                            categoryKey = type,
                            isExpanded = checked,
                            name = this.secondValue as GroupedFileReviewViewModel,
                            composer = composer,
                            changed = 0
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
