package app.media2

import app.files.categories.UiState

/**
 * Sets the [UiState.i] flag of every item in [category] to true when [kind] is 0,
 * or to false otherwise, and stores the updated list back into the repository.
 *
 * @param[category] category key to be updated
 */
class CategoryReloadAction(
    private val repository: JunkCleanerViewModel,
    private val category: String,
    val kind:Int,
) :
    () -> Unit {
    /**
     * Applies the flag to all items of the given [category].
     */

    override operator fun invoke() {
        // Any kind other than 0 clears the flag. A category missing from the map passes null to
        // setCategoryFiles, not an empty list.
        when(kind){
            0-> repository.setCategoryFiles(
                category,
                repository.categories.value[category]?.map { it.copy(selected = true) }
            )
            else-> repository.setCategoryFiles(
                category,
                repository.categories.value[category]?.map { it.copy(selected = false) }
            )
        }
    }

}
