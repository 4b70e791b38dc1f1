package app.scan2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

/**
 * The av_result screen: the results grouped as malware and potentially unwanted apps, the ones
 * selected for removal, and the delete and finish buttons of [ResultScreenContent]. The view
 * model's NavigateToOverview leaves through [onFinish].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvResultScreen(
    viewModel: AvResultViewModel,
    onBack: () -> Unit,
    onFinish: () -> Unit
) {
    val scanItems by viewModel.scanItems.collectAsState()
    val details by viewModel.details.collectAsState()
    val status by viewModel.status.collectAsState()
    val navigation by viewModel.navigation.collectAsState()

    val results = remember { mutableStateOf<List<ListItem>>(emptyList()) }
    val selectedItems = remember { mutableStateOf<List<ListItem>>(emptyList()) }
    val allItems = remember { mutableStateOf<List<ListItem>>(emptyList()) }
    val selectedCount = remember { mutableStateOf<Int?>(null) }
    val finishedFlag = remember { mutableStateOf(false) }
    results.value = scanItems
    allItems.value = scanItems
    selectedItems.value = details.map { AppInfoItem(it) }
    selectedCount.value = status

    LaunchedEffect(navigation) {
        if (navigation == NavigationEvent.NavigateToOverview) onFinish()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.scan_results)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                }
            )
        },
        content = ResultScreenContent(
            results,
            selectedItems,
            allItems,
            viewModel,
            selectedCount,
            onFinish,
            finishedFlag
        )
    )
}
