/*
 * Renders the scan-type picker: two full-width rows, quick and comprehensive, each with a radio
 * button, a label and a description. The card holds no selection of its own. A tap on a row or on
 * its radio reports the chosen ScanMode through onSelect. The radio marks come from the scanType
 * fixed at construction, so the caller must build the card again with the new mode for the mark to
 * move. showProTip is read as Compose state, so flipping it recomposes the comprehensive label,
 * adding or removing the pro icon.
 */
package app.scan3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ee.evralor.security.R

import icons.AppIcons

/**
 * Holds the selection callback, the mode to mark as selected, and the shared flag that hides the
 * pro icon while it is true; none of them is changed here.
 */
class ScanTypeCardContent(
    private val onSelect: (ScanMode) -> Unit,
    private val scanType: ScanMode,
    private val showProTip: MutableState<Boolean>
) {

    /** Card body letting the user pick between a quick and a comprehensive scan. */
    @Composable
    fun ColumnScope.Content() {
        // Content can only be called inside a ColumnScope, such as a card's column, and lays
        // itself out in its own column padded by 16 dp.
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.select_scan_type),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.bodyLarge
            )
            Column {
                // The whole row is clickable, so a tap on the label or description selects quick
                // scan just as the radio does; clickable comes before padding, so the 8 dp padding
                // lies inside the touch area.
                Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(ScanMode.QUICK) }
                                .padding(vertical = 8.dp)
                ) {
                    // Checked only when the scanType passed in is QUICK; onSelect is called even
                    // if QUICK is already selected, so the callback must tolerate repeats.
                    RadioButton(
                            selected = scanType == ScanMode.QUICK,
                            onClick = { onSelect(ScanMode.QUICK) }
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    Column {
                        Text(
                                text = stringResource(R.string.quick_scan)
                        )
                        Text(
                                text = stringResource(R.string.checks_all_installed_apps_ideal_for_routine_checks),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The divider adds 8 dp above and below, on top of each row's own 8 dp padding.
                HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))

                // Same row shape as the quick option, but it reports COMPREHENSIVE.
                Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(ScanMode.COMPREHENSIVE) }
                                .padding(vertical = 8.dp)
                ) {
                    RadioButton(
                            selected = scanType == ScanMode.COMPREHENSIVE,
                            onClick = { onSelect(ScanMode.COMPREHENSIVE) }
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    Column {
                        // The label and the optional icon share a vertically centered row, so the
                        // 24 dp icon lines up with the text.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                    text = stringResource(R.string.comprehensive_scan),
                                    style = MaterialTheme.typography.bodyLarge
                            )
                            // Reading showProTip.value here subscribes this composable to it;
                            // while it is false the icon and its 8 dp gap are drawn, and while it
                            // is true both are left out.
                            if(!showProTip.value){
                                Spacer(modifier = Modifier.width(8.dp))
                                // With contentDescription null the icon is treated as decorative,
                                // so accessibility services announce only the label.
                                Icon(
                                    imageVector = AppIcons.proIcon(),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                        // The longer description sits under the label row in the smaller, muted
                        // style also used by the quick option.
                        Text(
                                text = stringResource(
                                    R.string.thoroughly_examines_all_files_and_apps_ensures_deep_and_detailed_analysis
                                ),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }


}
