/*
 * Builds a no-argument action whose mode is chosen by argument order. (uri, owner) gives mode 0,
 * which clears thumbnailStore.selectedUri, and (owner, uri) gives mode 1, which runs ReleaseUriJob
 * in viewModelScope.
 */
package app.junk

import android.net.Uri
import app.media.ReleaseUriJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UriSelectionAction private constructor(
    private val mode: Int,
    private val host: GroupedFileReviewViewModel,
    private val uri: Uri?
) : () -> Unit {
    constructor(uri: Uri?, owner: GroupedFileReviewViewModel) : this(0, owner, uri)
    constructor(owner: GroupedFileReviewViewModel, uri: Uri?) : this(1, owner, uri)

    override fun invoke() {
        when (mode) {
            0 -> {
                host.thumbnailStore.selectedUri.value = null
            }
            else -> {
                // Mode 1 needs a non-null uri and throws on invoke before launching if it is null.
                // Mode 0 never reads uri.
                val releaseTarget = uri!!
                host.viewModelScope.launch {
                    ReleaseUriJob(releaseTarget).run()
                }
            }
        }
    }
}
