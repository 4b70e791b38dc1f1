/*
 * Gets the storage view model from Hilt, observes its usage LiveData and draws one usage row from
 * its three fields.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.storage.StorageUsageData
import app.storage.StorageUsageRow
import app.storage.StorageViewModel

/**
 * The dashboard card's body: the device storage use from StorageViewModel as a usage row, "0 B"
 * of "0 B" until the first figures arrive (as app/util6/CommonUtils.toMeasureText writes it out).
 */
@Composable
fun CardBody() {
    // Scoped to the nearest ViewModelStoreOwner, so composables under the same owner share one
    // instance.
    val viewModel = hiltViewModel<StorageViewModel>()
    // The placeholder is returned until the LiveData holds a value; after that, every posted value
    // recomposes the row.
    val usage = viewModel.usage.observeAsState(
        StorageUsageData(
            usedSpace = "0 B",
            totalSpace = "0 B",
            usedPercentage = 0
        )
    )
    StorageUsageRow(
        percent = usage.value.usedPercentage,
        usedStorage = usage.value.usedSpace,
        totalStorage = usage.value.totalSpace,
    )
}
