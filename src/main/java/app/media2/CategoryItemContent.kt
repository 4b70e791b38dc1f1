/*
 * Composes one row of a lazy list from a mixed list of items: a String becomes a category header,
 * a UiState goes to renderItem or renderPreview depending on its j flag, and any other value
 * renders nothing. Each branch is wrapped in its own replace group, so Compose keeps the branches
 * apart across recompositions.
 */
package app.media2

import android.content.ContentResolver
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.files.categories.UiState

class CategoryItemContent(
    private val items: ArrayList<Any>,
    private val repository: JunkCleanerViewModel,
    private val resolver: ContentResolver?,
    private val categoryState: State<Map<String, List<UiState>>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int
    ): Unit {
        val scope = itemScope
        val changed = changedFlags
        var dirty = changedFlags
        // Record whether the scope and index arguments changed since the last composition
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 0x20 else 16)
        }
        // The body is skipped only when the flags mark both scope and index as unchanged and the
        // composer allows skipping; otherwise the row is drawn again.
        if (((dirty and 0x93) == 0x92 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            // Throws if index is outside items, so the lazy list must only pass indices below the
            // list's size.
            val item = items[index]

            val viewModel = this.repository

            composer.startReplaceGroup(-2050672597)

            if (item is String) {

                composer.startReplaceGroup(-2050645411)
                // The header is drawn only when the state map holds more than one category; with
                // zero or one, this group stays empty.
                if (categoryState.value.size > 1) {


                    renderCategory(item, viewModel, composer, 0)


                }
                composer.endReplaceGroup()
            } else {
                if (item is UiState) {


                    composer.startReplaceGroup(-2050456807)

                    if ((item as UiState).j) {

                        composer.startReplaceGroup(-2050422614)
                        renderItem(item, viewModel, composer, 0)
                        composer.endReplaceGroup()

                    } else {


                        composer.startReplaceGroup(-2050314176)
                        // A null resolver throws here when a UiState with j false is shown.
                        renderPreview(item, viewModel, resolver!!, composer, 0)
                        composer.endReplaceGroup()

                    }
                    composer.endReplaceGroup()
                } else {


                    composer.startReplaceGroup(-2050054675)

                    composer.endReplaceGroup()
                }
            }

            composer.endReplaceGroup()

        }
        return Unit
    }

}
