/*
 * Renders the similar pictures row of a cleaner results list in Compose. A vector icon, built once
 * and cached, leads the row. The middle column shows the title, the found size when it is positive
 * and any status text from the CleanerItem. The trailing slot depends on the item's status. Taps
 * reach the caller's onClick only while the item is SCANNED, and a divider is emitted after each
 * row.
 */
package app.scan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ee.evralor.security.R

import cleaner.CleanerItem
import cleaner.CleanerStatus
import androidx.compose.material3.HorizontalDivider
import util.formatBytes as formatSize
import app.helpers.AppUtils
import app.theme.AppColors as ColorTokens
import app.util5.ErrorReporter

/**
 * Holds the built icon after the first read of ListSimilarPics; null until then.
 */
private var listSimilarPicsCache: ImageVector? = null

// Leading icon of the similar pictures entry, built on first use and cached
private val ListSimilarPics: ImageVector
    get() {
        // Later reads return the same instance, so the paths are not rebuilt on every
        // recomposition.
        listSimilarPicsCache?.let { return it }
        // The 40 by 40 viewport matches the 40 dp default size, so one viewport unit draws as one
        // dp.
        val icon = ImageVector.Builder(
            name = "ListSimilarPics",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFBDEED7)),
                pathFillType = PathFillType.NonZero
            ) {
                // These steps start at the centre (20,20) and shift 20 left to (0,20). The first
                // arc runs to (40,20) and the second returns to (0,20), which traces a full disk
                // of radius 20 that fills the viewport.
                moveTo(20.0f, 20.0f)
                moveToRelative(-20.0f, 0.0f)
                arcToRelative(20.0f, 20.0f, 0.0f, true, true, 40.0f, 0.0f)
                arcToRelative(20.0f, 20.0f, 0.0f, true, true, -40.0f, 0.0f)
            }
            // The second path draws the dark glyph over the disk as several closed subpaths, each
            // begun by moveTo and ended by close.
            path(
                fill = SolidColor(Color(0xFF090F13)),
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(27.5f, 11.0f)
                horizontalLineTo(15.5f)
                curveTo(15.1022f, 11.0f, 14.7206f, 11.158f, 14.4393f, 11.4393f)
                curveTo(14.158f, 11.7206f, 14.0f, 12.1022f, 14.0f, 12.5f)
                verticalLineTo(14.0f)
                horizontalLineTo(12.5f)
                curveTo(12.1022f, 14.0f, 11.7206f, 14.158f, 11.4393f, 14.4393f)
                curveTo(11.158f, 14.7206f, 11.0f, 15.1022f, 11.0f, 15.5f)
                verticalLineTo(27.5f)
                curveTo(11.0f, 27.8978f, 11.158f, 28.2794f, 11.4393f, 28.5607f)
                curveTo(11.7206f, 28.842f, 12.1022f, 29.0f, 12.5f, 29.0f)
                horizontalLineTo(24.5f)
                curveTo(24.8978f, 29.0f, 25.2794f, 28.842f, 25.5607f, 28.5607f)
                curveTo(25.842f, 28.2794f, 26.0f, 27.8978f, 26.0f, 27.5f)
                verticalLineTo(26.0f)
                horizontalLineTo(27.5f)
                curveTo(27.8978f, 26.0f, 28.2794f, 25.842f, 28.5607f, 25.5607f)
                curveTo(28.842f, 25.2794f, 29.0f, 24.8978f, 29.0f, 24.5f)
                verticalLineTo(12.5f)
                curveTo(29.0f, 12.1022f, 28.842f, 11.7206f, 28.5607f, 11.4393f)
                curveTo(28.2794f, 11.158f, 27.8978f, 11.0f, 27.5f, 11.0f)
                close()
                moveTo(15.5f, 12.5f)
                horizontalLineTo(27.5f)
                verticalLineTo(19.0044f)
                lineTo(25.9344f, 17.4388f)
                curveTo(25.6531f, 17.1577f, 25.2717f, 16.9998f, 24.8741f, 16.9998f)
                curveTo(24.4764f, 16.9998f, 24.095f, 17.1577f, 23.8137f, 17.4388f)
                lineTo(16.7534f, 24.5f)
                horizontalLineTo(15.5f)
                verticalLineTo(12.5f)
                close()
                moveTo(24.5f, 27.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(15.5f)
                horizontalLineTo(14.0f)
                verticalLineTo(24.5f)
                curveTo(14.0f, 24.8978f, 14.158f, 25.2794f, 14.4393f, 25.5607f)
                curveTo(14.7206f, 25.842f, 15.1022f, 26.0f, 15.5f, 26.0f)
                horizontalLineTo(24.5f)
                verticalLineTo(27.5f)
                close()
                moveTo(27.5f, 24.5f)
                horizontalLineTo(18.875f)
                lineTo(24.875f, 18.5f)
                lineTo(27.5f, 21.125f)
                verticalLineTo(24.5f)
                close()
                moveTo(19.25f, 18.5f)
                curveTo(19.695f, 18.5f, 20.13f, 18.368f, 20.5f, 18.1208f)
                curveTo(20.87f, 17.8736f, 21.1584f, 17.5222f, 21.3287f, 17.111f)
                curveTo(21.499f, 16.6999f, 21.5436f, 16.2475f, 21.4568f, 15.811f)
                curveTo(21.37f, 15.3746f, 21.1557f, 14.9737f, 20.841f, 14.659f)
                curveTo(20.5263f, 14.3443f, 20.1254f, 14.13f, 19.689f, 14.0432f)
                curveTo(19.2525f, 13.9564f, 18.8001f, 14.001f, 18.389f, 14.1713f)
                curveTo(17.9778f, 14.3416f, 17.6264f, 14.63f, 17.3792f, 15.0f)
                curveTo(17.132f, 15.37f, 17.0f, 15.805f, 17.0f, 16.25f)
                curveTo(17.0f, 16.8467f, 17.2371f, 17.419f, 17.659f, 17.841f)
                curveTo(18.081f, 18.2629f, 18.6533f, 18.5f, 19.25f, 18.5f)
                close()
                moveTo(19.25f, 15.5f)
                curveTo(19.3983f, 15.5f, 19.5433f, 15.544f, 19.6667f, 15.6264f)
                curveTo(19.79f, 15.7088f, 19.8861f, 15.8259f, 19.9429f, 15.963f)
                curveTo(19.9997f, 16.1f, 20.0145f, 16.2508f, 19.9856f, 16.3963f)
                curveTo(19.9566f, 16.5418f, 19.8852f, 16.6754f, 19.7803f, 16.7803f)
                curveTo(19.6754f, 16.8852f, 19.5418f, 16.9567f, 19.3963f, 16.9856f)
                curveTo(19.2508f, 17.0145f, 19.1f, 16.9997f, 18.963f, 16.9429f)
                curveTo(18.8259f, 16.8861f, 18.7088f, 16.79f, 18.6264f, 16.6667f)
                curveTo(18.544f, 16.5433f, 18.5f, 16.3983f, 18.5f, 16.25f)
                curveTo(18.5f, 16.0511f, 18.579f, 15.8603f, 18.7197f, 15.7197f)
                curveTo(18.8603f, 15.579f, 19.0511f, 15.5f, 19.25f, 15.5f)
                close()
            }
        }.build()
        // Stored only after a complete build, so a read during building still sees null and builds
        // its own copy.
        listSimilarPicsCache = icon
        return icon
    }

/**
 * The item's status drives both the clickability and the trailing slot, and the caller supplies
 * the selected flag. heightIn keeps the row at least 77 dp tall even when the size and status
 * lines are absent.
 */
@Composable
fun SimilarPicsListItem(item: CleanerItem, selected: Boolean, onClick: () -> Unit) {
    // The click lambda is remembered per onClick and item, so it is recreated only when either
    // changes. The lambda reads item.status at tap time and does nothing unless it is SCANNED, the
    // same state that shows the caret.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 77.dp)
            .padding(8.dp)
            .clickable(onClick = remember(onClick, item) {
                { if (item.status == CleanerStatus.SCANNED) onClick() }
            }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One string lookup serves as the visible title, the leading icon's description and the
        // argument of the caret's description.
        val title = stringResource(R.string.list_item_title_similar_pictures)
        ErrorReporter.VectorIcon(ListSimilarPics, title)
        // weight(1f) gives the column all the width left between the leading icon and the trailing
        // element, so long text cannot push the trailing element out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            Text(title, style = MaterialTheme.typography.displaySmall)

            // Null, zero or negative sizes yield null and hide the found line. For example, size
            // 0.0 shows nothing, while a positive size is shown after the found label through the
            // formatSize alias of util.formatBytes.
            val formattedSize = item.size?.takeIf { it > 0.0 }?.let {
                formatSize(it)
            }

            if (formattedSize != null) {
                Text(
                    "${stringResource(R.string.found)} $formattedSize",
                    style = MaterialTheme.typography.labelMedium.copy(color = ColorTokens.secondaryText)
                )
            }
            // The status line is independent of the size line, so either, both or neither can
            // appear under the title.
            item.statusText?.let {
                Text(it, style = MaterialTheme.typography.labelMedium.copy(color = ColorTokens.secondaryText))
            }
        }
        // SCANNED shows a caret that hints at the tap action, and SCANNING shows a 24 dp spinner.
        // Every other status leaves the trailing slot empty.
        when (item.status) {
            CleanerStatus.SCANNED -> ErrorReporter.VectorIcon(
                AppUtils.carretRight,
                stringResource(R.string.list_review_category, title)
            )
            CleanerStatus.SCANNING -> {
                val indicatorSize = 24.dp
                CircularProgressIndicator(
                    modifier = Modifier.width(indicatorSize).height(indicatorSize),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }
            else -> Unit
        }
    }
    // Emitted after the Row rather than inside it, so it spans the caller's layout below the row
    // and ignores the row's padding.
    HorizontalDivider(color = ColorTokens.divider)
}
