/*
 * Builds the body of the scan result screen: a lazy list over the result states, with a column of
 * buttons pinned to the bottom. The caller passes in shared MutableState holders. The list reads
 * them through resultListContent, and the buttons read selectedItems, allItems and selectedCount
 * each time they recompose. Deleting goes through a ViewModelAction remembered for each view
 * model. Finishing either raises finishedFlag or calls onFinish.
 */
package app.scan2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import ee.evralor.security.R

/**
 * This is a plain function that returns the composable body; call it and pass the result wherever
 * a PaddingValues content slot is expected.
 */
fun ResultScreenContent(
    results: MutableState<List<ListItem>>,
    selectedItems: MutableState<List<ListItem>>,
    allItems: MutableState<List<ListItem>>,
    viewModel: AvResultViewModel,
    selectedCount: MutableState<Int?>,
    onFinish: () -> Unit,
    finishedFlag: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(paddingValues)
            .padding(bottom = 16.dp)
    ) {
        // Keyed on the state holders rather than their values, so the list builder is recreated
        // only when a holder or the view model object changes.
        val listContent = remember(results, selectedItems, allItems, viewModel) {
            resultListContent(results, selectedItems, viewModel, allItems)
        }
        // Bottom padding leaves room for the action buttons below the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .padding(bottom = 52.dp),
            content = listContent
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
        ) {
            // The delete button appears only while something is selected, and it stays disabled
            // while allItems is empty.
            if (selectedItems.value.isNotEmpty()) {
                val onDelete = remember(viewModel) { ViewModelAction(viewModel, 2) }
                PrimaryButton(
                    text = stringResource(R.string.delete_selected),
                    onClick = onDelete,
                    enabled = allItems.value.isNotEmpty(),
                    testTag = "DeleteSelected - AvResultScreen"
                )
            }
            // A null or non-positive count hides the finish button; for example, a count of 3
            // shows it and 0 does not.
            selectedCount.value?.let { count ->
                if (count > 0) {
                    val onFinishClick = remember(selectedItems, onFinish) {
                        {
                            // A non-empty list only raises the finished flag. onFinish runs only
                            // when the list is empty.
                            if (selectedItems.value.isNotEmpty()) finishedFlag.value = true else onFinish()
                        }
                    }
                    PrimaryButton(
                        text = stringResource(R.string.finish),
                        onClick = onFinishClick,
                        testTag = "Finish - AvResultScreen"
                    )
                }
            }
        }
    }
}
