/*
 * Supplies the content lambda for a pager. Page 0 collects three counts from the data sources and
 * shows the overview page with the first three callbacks. Page 1 shows the actions page with the
 * other three, and any other index renders nothing.
 */
package app.dashboard

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import state.CleanerState

class CleanerPagerContent(
    private val dataSources: CleanerDataSources,
    private val theme: CleanerState,
    private val pageOne: () -> Unit,
    private val pageTwo: () -> Unit,
    private val pageThree: () -> Unit,
    private val pageFour: () -> Unit,
    private val pageFive: () -> Unit,
    private val pageSix: () -> Unit
) {

    val content: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> {
                // Each flow is collected upstream on IO and bridged through LiveData into Compose
                // state, which reads 0 until its first value arrives.
                val samsungMonitor by MappedCountFlow(dataSources.sysDataSource.observeSysData(), 2)
                    .flowOn(Dispatchers.IO).asLiveData().observeAsState(0)
                val xrpl by MappedCountFlow(dataSources.reconSource.observeRecon(), 1)
                    .flowOn(Dispatchers.IO).asLiveData().observeAsState(0)
                val bitcoin by StateCountFlow(0, dataSources.guideSource.guides)
                    .flowOn(Dispatchers.IO).asLiveData().observeAsState(0)
                // The argument order differs from the declaration order: bitcoin is passed before
                // xrpl.
                CleanerOverviewPage(
                    theme,
                    samsungMonitor,
                    bitcoin,
                    xrpl,
                    pageOne,
                    pageTwo,
                    pageThree
                )
            }

            1 -> {
                CleanerActionsPage(
                    pageFour,
                    pageFive,
                    pageSix
                )
            }

            else -> {
            }
        }
    }
}
