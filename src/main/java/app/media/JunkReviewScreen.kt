/*
 * Parses the route argument into a CacheAction, picks the matching view model and loads the stored
 * scan for that kind. The list's selected size drives the bottom bar and the back behaviour. The
 * dialog is driven by the view model's compressionProgress flag: confirm runs the listener the
 * view model holds, and cancel or dismiss call reset. Deletion runs on the IO dispatcher in the
 * view model's scope.
 */
package app.media

import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.cache.CacheCleanViewModel
import app.junk.DeleteSelectedFilesAction
import app.junk.GroupedFileReviewViewModel
import app.media2.DeleteJunkFilesAction
import app.media2.JunkCleanerViewModel
import cleaner.CacheAction
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "junk_review/{kind}" destination (ComposeUtils.showCacheAction in the decompiled graph,
 * ComposableDestination kind 8): an unknown kind is logged, shown in a toast and the screen goes
 * back; a known one loads its stored scan result into its view model (the cache list, the
 * duplicate groups, or the flat file list of the other four kinds) and shows it through
 * JunkReviewScreenLambda. The clean button (PageContentLambda) asks first; once confirmed the
 * selected files are deleted, and the screen goes back when nothing is left. Going back with
 * something selected asks first too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JunkReviewScreen(kindName: String?, navController: NavController) {
    // valueOf needs the exact constant name and throws IllegalArgumentException for anything else,
    // which becomes null here.
    val kind = kindName?.let { name ->
        try {
            CacheAction.valueOf(name)
        } catch (e: IllegalArgumentException) {
            Log.e("NavGraph", "Invalid kind: $name", e)
            null
        }
    }
    if (kind == null) {
        Log.e("NavGraph", "Kind is null or invalid: $kindName")
        val context = LocalContext.current
        // Resolved here because stringResource can only be called during composition, not inside
        // the effect.
        val message = stringResource(R.string.invalid_state, kindName ?: "wrong_category")
        // Keyed on kindName, so the toast and the pop happen once rather than on every
        // recomposition.
        LaunchedEffect(kindName) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
        return
    }
    // All three view models are obtained on every path, which keeps the order of composable calls
    // fixed; JunkReviewScreenLambda receives all three.
    val junkViewModel: JunkCleanerViewModel = hiltViewModel()
    val groupedViewModel: GroupedFileReviewViewModel = hiltViewModel()
    val cacheViewModel: CacheCleanViewModel = hiltViewModel()
    // CACHE uses the cache list and DUPLICATE_FILES the grouped list; the remaining kinds share
    // the flat junk list.
    val viewModel: MediaViewModel = when (kind) {
        CacheAction.CACHE -> cacheViewModel
        CacheAction.DUPLICATE_FILES -> groupedViewModel
        else -> junkViewModel
    }
    // Keyed on kind, so the scan is reloaded only when the kind changes.
    LaunchedEffect(kind) { viewModel.loadCategory(kind) }
    val onBack: () -> Unit = { navController.popBackStack() }
    // The delete of the list shown; it calls back once nothing is left to review.
    val clean: () -> Unit = {
        when (viewModel) {
            is JunkCleanerViewModel -> viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteJunkFilesAction(viewModel, onBack)(this) }
            is GroupedFileReviewViewModel -> viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteSelectedFilesAction(viewModel, onBack)() }
            else -> Unit
        }
    }
    // Held as State, so leave reads the current selected size at the moment it is called.
    val size = viewModel.selectedSizeFlow.collectAsState()
    // Reads false until the LiveData delivers its first value.
    val asking = viewModel.compressionProgress.observeAsState(false)
    // Leaving with something selected asks first; with nothing selected it goes back at once.
    val leave: () -> Unit = { if (size.value > 0L) viewModel.setListener(onBack) else onBack() }
    // System back follows the same path as the toolbar arrow.
    BackHandler(onBack = leave)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(titleOf(kind))) },
                navigationIcon = {
                    IconButton(onClick = leave) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = { PageContentLambda(viewModel, size, clean) },
    ) { padding ->
        JunkReviewScreenLambda(padding, kind, junkViewModel, groupedViewModel, cacheViewModel)
    }
    // Confirm does nothing when no listener is set.
    if (asking.value) {
        AlertDialog(
            onDismissRequest = { viewModel.reset() },
            title = { Text(stringResource(R.string.are_you_sure)) },
            confirmButton = { TextButton(onClick = { viewModel.listener?.invoke() }) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = { viewModel.reset() }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * The when is exhaustive, so a new CacheAction constant will not compile until it has a title
 * here.
 */
private fun titleOf(kind: CacheAction): Int = when (kind) {
    CacheAction.USELESS_APKS -> R.string.list_item_title_useless_apks
    CacheAction.DOWNLOADED_FILES -> R.string.list_item_title_downloaded_files
    CacheAction.CACHE -> R.string.list_item_title_cache
    CacheAction.TEMP_FILES -> R.string.list_item_title_temp_files
    CacheAction.LARGE_FILES -> R.string.list_item_title_large_files
    CacheAction.DUPLICATE_FILES -> R.string.list_item_title_duplicate_files
}
