package app.media2

import app.files.categories.UiState

/**
 * For kind 0, toggles the [UiState.i] selection of [item] (as a directory when [UiState.j]
 * is set, otherwise as a file) and updates the total size.
 * For kind 1, flips the boolean stored for the item's [UiState.e] key.
 *
 * @param[item] the item to act on
 */
class CategoryToggleAction private constructor(
    private val kind: Int,
    private val repository: JunkCleanerViewModel,
    private val item: UiState,
) :
    () -> Unit {
    /**
     * The two constructors differ only by argument order: item first selects kind 0 and repository
     * first selects kind 1.
     */
    constructor(item: UiState, repository: JunkCleanerViewModel) : this(0, repository, item)
    constructor(repository: JunkCleanerViewModel, item: UiState) : this(1, repository, item)

    override operator fun invoke() {

        when (kind) {
            0 -> {
                item.run {
                    // The four branches cover every combination of i and j, so exactly one runs,
                    // and the new selection is always the opposite of i.
                    when {
                        // Directories skip updateFileSelection; only files update both the
                        // selection list and the selected flag.
                        i && j -> repository.run {
                            setDirectorySelected(c, item, false)
                            // The total is recomputed after every selection change.
                            updateTotalSize()
                        }

                        i && !j -> repository.run {
                            updateFileSelection(c, item, false)
                            setFileSelected(c, item, false)
                            updateTotalSize()
                        }

                        !i && j -> repository.run {

                            setDirectorySelected(c, item, true)

                            updateTotalSize()
                        }

                        !i && !j -> repository.run {
                            updateFileSelection(c, item, true)
                            setFileSelected(c, item, true)
                            updateTotalSize()
                        }
                    }
                }
            }
            else -> repository.run {
                // A key not yet stored counts as false, so the first toggle stores true.
                val e = item.e
                _result[e] = !(_result[e] ?: false)
            }
        }
    }

}
