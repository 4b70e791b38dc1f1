/*
 * Handles a selected Uri according to kind. Kind 1 launches ReleaseUriJob in the view model's
 * coroutine scope. Kind 0 passes the Uri and its UriTools description to the uri handler. Any
 * other kind wraps the Uri in an ActionThunk and runs it through runRollbackAction.
 */
package app.media2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import antivirus.ActionThunk
import app.uri.UriTools
import app.media.ReleaseUriJob
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher

class UriSelectionHandler(private val repository: JunkCleanerViewModel, private val kind: Int) :
    (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        when (kind) {
            1 -> {
                repository.viewModelScope.launch {
                    ReleaseUriJob(uri).invoke()
                }
            }
            0 -> {
                repository.uriHandler.handle(uri, UriTools.describe(uri))
            }
            else -> {
                repository.runRollbackAction(
                    ActionThunk(
                        repository,
                        uri,
                        ActionDispatcher(uri, 15, repository),
                        4
                    )
                )
            }
        }
    }


}
