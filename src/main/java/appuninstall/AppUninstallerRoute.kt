/*
 * Builds the uninstaller UI in Compose. The route takes a Hilt view model, ties it to the activity
 * lifecycle and a permission check, and passes the observed app list down. The screen works out
 * the picked apps by matching package names against the view model's pending set. It keeps the
 * dialog and sort-label state in remember slots and hands everything to UninstallContent, which
 * draws inside the Scaffold padding.
 */
package appuninstall

import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.storage2.SortMode
import app.ui.sort.UninstallDialogCardContent
import ee.evralor.security.R
import kotlin.jvm.internal.Ref

/**
 * The app_uninstaller route: asks for usage access once on entry, reloads the list on every resume
 * of the activity (AppUninstallerObserver), and shows the installed apps.
 */
@Composable
fun AppUninstallerRoute(onBack: () -> Unit) {
    val context = LocalContext.current
    val viewModel: AppUninstallerViewModel = hiltViewModel()
    // The constant key means this runs once each time the route enters composition, not on
    // recomposition.
    LaunchedEffect(true) { CheckUsageStatsPermission(context, viewModel).run() }
    // Keyed on context and viewModel, so the observer is registered again if either changes.
    // onDispose removes it so the lifecycle stops calling into this view model after the route
    // leaves.
    DisposableEffect(context, viewModel) {
        val observer = AppUninstallerObserver(viewModel)
        // If the context is not a ComponentActivity, no observer is added and nothing reloads on
        // resume.
        val lifecycle = (context as? ComponentActivity)?.lifecycle
        lifecycle?.addObserver(observer)
        onDispose { lifecycle?.removeObserver(observer) }
    }
    // Stays null until filteredPackages holds a value.
    val apps by viewModel.filteredPackages.observeAsState()
    AppUninstallerScreen(apps, viewModel, onBack)
}

/**
 * The uninstaller screen: a top bar with the back button, the sortable list of apps to pick
 * (UninstallContent) and, once some are picked, the uninstall button that asks for confirmation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppUninstallerScreen(list: List<App>?, viewModel: AppUninstallerViewModel, onBack: () -> Unit) {
    val loading by viewModel.loading.observeAsState(false)
    val pending by viewModel.pendingUninstalls.observeAsState()
    // Keeps the list's order and drops pending packages that are not listed. For example, list [a,
    // b, c] with pending {c, a, x} gives [a, c], and a null list or pending set gives an empty
    // result.
    val selected = list.orEmpty().filter { pending.orEmpty().contains(it.packageName) }
    // Maps each sort mode to its localized label and is rebuilt on every recomposition.
    val labels = Ref.ObjectRef<Any?>().apply {
        element = mapOf(
            SortMode.ALPHA_UP to stringResource(R.string.sort_by_alphabet),
            SortMode.APP_SIZE to stringResource(R.string.sort_by_size),
            SortMode.LAST_USED to stringResource(R.string.sort_by_date),
        )
    }
    val shown = Ref.ObjectRef<Any?>().apply { element = list }
    val sortLabel = stringResource(R.string.sort)
    // remember without keys keeps the first label, so a later change to sortLabel does not reset
    // this state.
    val query = remember { mutableStateOf(sortLabel) }
    val showDialog = remember { mutableStateOf(false) }
    val confirming = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.uninstall_apps)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = { if (selected.isNotEmpty()) AppUninstallerScreen(confirming) },
    ) { padding ->
        UninstallContent(list, loading, viewModel, selected, query, showDialog, labels, shown, confirming)(padding)
    }
}

/** The confirmation dialog of the uninstall button; its card is UninstallDialogCardContent. */
@Composable
fun UninstallDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A back press or a tap outside the dialog calls onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        // UninstallDialogCardContent returns a function that is applied to the Card's content
        // scope.
        Card { UninstallDialogCardContent(onConfirm, onDismiss)(this) }
    }
}
