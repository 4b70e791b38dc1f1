/*
 * Draws the uninstall screen: a description, a sort dropdown, a dialog toggle, the app list or a
 * spinner, and a confirmation dialog. Its state lives in MutableState and Ref boxes owned by the
 * caller, so writes made here show up outside and on the next recomposition.
 */
package appuninstall

import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.Toggle
import app.selection.SelectedAppsAction
import app.ui.sort.SortDropdown
import ee.evralor.security.R
import kotlin.jvm.internal.Ref
import unnamed.ActionHandler
import app.ui.sort.AppInfoItem

/**
 * The MutableState and Ref fields are mutable boxes shared with the caller, not copies of their
 * values.
 */
class UninstallContent(
    val items: List<App>?,
    val loading: Boolean,
    val repository: AppUninstallerViewModel,
    val selected: List<App>,
    val query: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val onConfirm: Ref.ObjectRef<Any?>,
    val onCancel: Ref.ObjectRef<Any?>,
    val visible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The caller's padding is applied once on the Box, and the inner Column adds a further 10
        // dp on each side.
        Box(modifier = Modifier.padding(paddingValues)) {
            Column(modifier = Modifier.fillMaxSize().padding(10.dp)) {
                Text(
                    text = stringResource(R.string.uninstall_msg_desc),
                    modifier = Modifier.padding(10.dp),
                    color = Color.Gray
                )
                // Reading the query through the delegate during composition subscribes this
                // content, so a new query value redraws the dropdown with it as sortBy.
                var q by query
                SortDropdown(
                    sortBy = q, expanded = {
                        showDialog.value = true
                    })
                // The dropdown opens the dialog; the toggle dismisses it by setting showDialog to false.
                var showD by showDialog
                // The change callback ignores the value it receives and always writes false;
                // onConfirm and onCancel go in as Ref boxes, so the handler sees whatever they
                // hold when it reads them.
                Toggle(
                    isDialogShown = showD,
                    onIsDialogShownChanged = {
                        showDialog.value = false
                    },
                    onConfirm = ActionHandler(onConfirm, repository, onCancel, query, showDialog)
                )
                // Loading wins over items: a non-empty list stays hidden while loading, and a null
                // or empty list with loading false shows neither list nor spinner.
                if (!items.isNullOrEmpty() && !loading) {
                    LazyColumn(
                        // Keyed by position: keyed by app, the list would keep the first row it showed at the top
                        // after a re-sort, as a lazy list keeps its first visible key.
                        content = { items(items) { AppInfoItem(it, repository) } }
                    )
                } else if (loading) {
                    // Centered progress indicator while the list is loading
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                    }
                }
                // Because visible is read here, setting it false in the dismiss callback below
                // removes the dialog on the next recomposition.
                if (visible.value) {
                    UninstallDialog(
                        SelectedAppsAction(
                            repository,
                            selected,
                            visible,
                            11
                        ), {
                            visible.value = false
                        })
                }
            }
        }
    }
}
