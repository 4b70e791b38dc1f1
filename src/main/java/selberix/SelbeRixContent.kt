package selberix

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import antivirus.RealtimeProtectionSection
import app.continuation.AvSettingsRepository
import app.scan3.ScanFinished
import app.scan3.ScanMode
import app.scan3.ScanState
import app.scan3.ScanViewModel
import app.selberix.SelbeRixResultEntity
import ee.evralor.security.R
import java.util.Locale

/**
 * The body of the readable scan screen, laid out as app.scan3.ScanScreen: the scan type card,
 * the progress while scanning, the threats found, and the start or review button. Starting goes
 * through [ScanViewModel.requestScan], which keeps the comprehensive scan Premium-only; a free
 * user also waits out the scan cooldown.
 */
@Composable
fun SelbeRixContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    config: AvSettingsRepository,
    isPremium: State<Boolean>,
    viewModel: ScanViewModel,
    onScanFinished: () -> Unit,
    selectedScanType: MutableState<ScanMode>,
    paywallRequest: MutableState<PaywallRequest?>,
    scanState: State<ScanState>,
    scanResults: State<List<SelbeRixResultEntity>>,
    scanProgress: State<Int?>,
    isScanning: State<Boolean>,
    detectedThreats: State<List<SelbeRixResultEntity>>,
    lastScanTime: State<Long>,
    screenController: Any?,
) {
    val canStartScan by viewModel.canStartScan.collectAsState()
    val cooldown by viewModel.scanCount.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(8.dp)
            .verticalScroll(scrollState),
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.select_scan_type), style = MaterialTheme.typography.titleMedium)
                ScanTypeOptions({ selectedScanType.value = it }, selectedScanType.value, isPremium)
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        RealtimeProtectionSection()

        Spacer(modifier = Modifier.height(16.dp))

        if (isScanning.value) {
            val progress = scanProgress.value
            if (progress != null) {
                LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
            } else {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            Spacer(modifier = Modifier.height(16.dp))
        }

        if (scanState.value is ScanFinished) {
            Text(stringResource(R.string.scan_completed), style = MaterialTheme.typography.titleMedium)
        }
        detectedThreats.value.forEach { threat ->
            Text("${threat.appName}: ${threat.virusName}", style = MaterialTheme.typography.bodyMedium)
        }

        Spacer(modifier = Modifier.height(16.dp))

        if (scanState.value is ScanFinished && scanResults.value.isNotEmpty()) {
            Button(onClick = onScanFinished, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.review_results))
            }
        } else {
            val coolingDown = !isPremium.value && cooldown > 0
            Button(
                onClick = { viewModel.requestScan(selectedScanType.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = canStartScan && !isScanning.value && !coolingDown,
            ) {
                Text(stringResource(R.string.start_scan))
            }
            if (coolingDown) {
                // Format the cooldown as hh:mm:ss, as the scan screen does.
                val hrs = cooldown / (1000 * 60 * 60)
                val mins = (cooldown % (1000 * 60 * 60)) / (1000 * 60)
                val secs = (cooldown % (1000 * 60)) / 1000
                val formatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hrs, mins, secs)
                Text(
                    text = stringResource(R.string.next_scan_available_in, formatted),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
