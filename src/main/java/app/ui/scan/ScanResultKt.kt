/*
 * Renders one row of a junk-scan result list and builds the vector icons that row shows.
 * ScanResultItem maps the item's junkScanKind to a title and an icon, then lays out three parts in
 * a Row: the icon, a text column, and a trailing element. The text column shows either the found
 * size, the item's statusText or a nothing-found message. The trailing element depends on
 * ScanStatus and on size. Four private icon properties share one lazy pattern: a nullable
 * top-level var holds the built ImageVector, and the getter builds it on the first read. Each
 * draws a circle filling a 40 by 40 viewport in one colour, then a glyph over it in a second
 * colour.
 */
package app.ui.scan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.files.size.JunkCleanerItem
import app.files.size.ScanStatus
import app.helpers.AppUtils as HelperUtils
import common.AppUtils
import util.formatBytes
import app.theme2.ColorTokens
import app.util.SharedHelpers
import cleaner.CacheAction
import ee.evralor.security.R

/**
 * The click handler is attached in every state, so whether a tap does anything is left to the
 * caller's onClick. heightIn keeps each row at least 77dp tall even when the text column holds
 * short lines.
 */
@Composable
fun ScanResultItem(item: JunkCleanerItem, onClick: () -> Unit) {
    // remember keyed on onClick and item hands back the same lambda instance while both keys are
    // unchanged, so clickable sees an equal handler across recompositions. A new item or a new
    // onClick produces a fresh wrapper.
    val onItemClick = remember(onClick, item) { { onClick() } }
    Row(
        Modifier.fillMaxWidth().heightIn(min = 77.dp).clickable(onClick = onItemClick).padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is used as an expression and has no else branch, so it must cover every
        // CacheAction value. A new value needs a title here and an icon in the next when, or the
        // file will not compile.
        val title = when (item.junkScanKind) {
            CacheAction.USELESS_APKS -> stringResource(R.string.list_item_title_useless_apks)

            CacheAction.DOWNLOADED_FILES -> stringResource(R.string.list_item_title_downloaded_files)

            CacheAction.CACHE -> stringResource(R.string.list_item_title_cache)

            CacheAction.TEMP_FILES -> stringResource(R.string.list_item_title_temp_files)

            CacheAction.LARGE_FILES -> stringResource(R.string.list_item_title_large_files)

            CacheAction.DUPLICATE_FILES -> stringResource(R.string.list_item_title_duplicate_files)
        }
        // TEMP_FILES draws ListBlurryPics, and DUPLICATE_FILES takes its vector from AppUtils
        // rather than from a property in this file. The private properties below build their
        // vectors the first time one of these branches reads them.
        val icon = when (item.junkScanKind) {
            // The app's own list icon for APKs is not in the tree; the material Android icon stands for it.
            CacheAction.USELESS_APKS -> Icons.Filled.Android
            CacheAction.DOWNLOADED_FILES -> ListDownloadedFiles
            CacheAction.CACHE -> ListCache
            CacheAction.TEMP_FILES -> ListBlurryPics
            CacheAction.LARGE_FILES -> ListLargeFiles
            CacheAction.DUPLICATE_FILES -> AppUtils.listDuplicateFilesIconVector()
        }
        // The title doubles as the icon's content description, so accessibility services announce
        // the same text as the visible label.
        Image(imageVector = icon, contentDescription = title)
        // weight(1f) gives this column all the width left after the icon and the trailing element,
        // so long text stays inside it instead of pushing the caret or spinner out of the row.
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(title, style = MaterialTheme.typography.displaySmall)
            // Null, zero and negative sizes all become null here and fall through to statusText or
            // the nothing-found text. For example, size 0.0 with a null statusText shows
            // nothing_found. Size 2048.0 goes through formatBytes(2048.0), and the row reads the
            // found string, a space, then that result.
            val size = item.size?.takeIf { it > 0.0 }?.let { formatBytes(it) }
            if (size != null) {
                val sizeStr = SharedHelpers.stringResource(R.string.found)
                Text(
                    "$sizeStr $size",
                    style = MaterialTheme.typography.labelMedium.copy(color = Color(ColorTokens.colorOnSurface.toULong()))
                )
            } else if (item.statusText != null) {
                // Reached only when there is no positive size. The item's own status text is shown
                // unchanged, in the same style as the size line.
                Text(
                    item.statusText,
                    style = MaterialTheme.typography.labelMedium.copy(color = Color(ColorTokens.colorOnSurface.toULong()))
                )
            } else {
                // Shown only when size is null or not positive and statusText is also null.
                val nothingFound = SharedHelpers.stringResource(R.string.nothing_found)
                Text(
                    nothingFound,
                    style = MaterialTheme.typography.labelMedium.copy(color = Color(ColorTokens.colorOnSurface.toULong()))
                )
            }
        }
        // Repeats the positive-size test from the text column, so the caret appears only when a
        // SCANNED item actually found bytes. A SCANNED item with size 0.0 gets no trailing element
        // at all. The caret's description is list_review_category formatted with the title.
        if (item.status == ScanStatus.SCANNED && item.size?.takeIf { it > 0.0 } != null) {
            Image(
                imageVector = HelperUtils.carretRight,
                contentDescription = SharedHelpers.stringResourceWithArgs(
                    R.string.list_review_category, title
                )
            )
        } else if (item.status == ScanStatus.SCANNING) {
            // A 24dp square spinner while scanning. Any other status, apart from the positive-size
            // SCANNED case above, leaves the trailing slot empty.
            CircularProgressIndicator(
                modifier = Modifier.width(24.dp).height(24.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant
            )
        }
    }
}

// Icons are built on first use and cached afterwards.
private var listLargeFilesCache: ImageVector? = null

/**
 * The glyph is drawn as subpaths of opposite direction, so under the builder's default non-zero
 * fill the inner edge cuts a hole. What remains is a border 1.5 units wide: the outer edge runs at
 * x 11.75 and the inner edge at x 13.25.
 */
private val ListLargeFiles: ImageVector
    get() {
        // On every read after the first, the stored vector returns here before any builder work.
        listLargeFilesCache?.let { return it }
        // The viewport equals the 40dp default size, so one path unit is one dp at default size;
        // the 1.5-unit border draws as 1.5dp.
        val icon = ImageVector.Builder(
            name = "ListLargeFiles",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            path(fill = SolidColor(Color(0xFFBDEED7))) {
                // Starting at the centre (20,20) and stepping 20 left puts the pen at (0,20). The
                // two half-circle arcs of radius 20 go to (40,20) and back, forming a full circle
                // that fills the viewport.
                moveTo(20f, 20f)
                moveToRelative(-20f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, 40f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, -40f, 0f)
            }
            // The outer outline starts at the lower end of the top-right diagonal, runs up it to
            // (22.78,10.47), then goes round the top, left side, bottom and right side with
            // rounded corners.
            path(fill = SolidColor(Color(0xFF090F13))) {
                moveTo(28.0306f, 15.7194f)
                lineTo(22.7806f, 10.4694f)
                curveTo(22.7109f, 10.3997f, 22.6282f, 10.3445f, 22.5371f, 10.3069f)
                curveTo(22.4461f, 10.2693f, 22.3485f, 10.2499f, 22.25f, 10.25f)
                horizontalLineTo(13.25f)
                curveTo(12.8522f, 10.25f, 12.4706f, 10.408f, 12.1893f, 10.6893f)
                curveTo(11.908f, 10.9706f, 11.75f, 11.3522f, 11.75f, 11.75f)
                verticalLineTo(28.25f)
                curveTo(11.75f, 28.6478f, 11.908f, 29.0294f, 12.1893f, 29.3107f)
                curveTo(12.4706f, 29.592f, 12.8522f, 29.75f, 13.25f, 29.75f)
                horizontalLineTo(26.75f)
                curveTo(27.1478f, 29.75f, 27.5294f, 29.592f, 27.8107f, 29.3107f)
                curveTo(28.092f, 29.0294f, 28.25f, 28.6478f, 28.25f, 28.25f)
                verticalLineTo(16.25f)
                curveTo(28.2501f, 16.1515f, 28.2307f, 16.0539f, 28.1931f, 15.9629f)
                curveTo(28.1555f, 15.8718f, 28.1003f, 15.7891f, 28.0306f, 15.7194f)
                close()
                // Second subpath: a small triangle with corners (23,12.81), (25.69,15.5) and
                // (23,15.5), sitting inside the diagonal corner.
                moveTo(23f, 12.8103f)
                lineTo(25.6897f, 15.5f)
                horizontalLineTo(23f)
                verticalLineTo(12.8103f)
                close()
                // Third subpath: it traces the inner edge in the reverse direction, including the
                // notch through (21.5,16.25) and (22.25,17), which leaves the interior hollow.
                moveTo(26.75f, 28.25f)
                horizontalLineTo(13.25f)
                verticalLineTo(11.75f)
                horizontalLineTo(21.5f)
                verticalLineTo(16.25f)
                curveTo(21.5f, 16.4489f, 21.579f, 16.6397f, 21.7197f, 16.7803f)
                curveTo(21.8603f, 16.921f, 22.0511f, 17f, 22.25f, 17f)
                horizontalLineTo(26.75f)
                verticalLineTo(28.25f)
                close()
            }
        }.build()
        // Stored only after build() returns, so a failure while building leaves the cache null and
        // the next read tries again.
        listLargeFilesCache = icon
        return icon
    }

/**
 * Same lazy pattern as listLargeFilesCache: null until ListBlurryPics is first read.
 */
private var listBlurryPicsCache: ImageVector? = null

/**
 * Used for the TEMP_FILES row. Its glyph is an outer shape, an inner shape traced the other way
 * that hollows it out, and a small closed curve in the lower right.
 */
private val ListBlurryPics: ImageVector
    get() {
        listBlurryPicsCache?.let { return it }
        val icon = ImageVector.Builder(
            name = "ListBlurryPics",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            path(fill = SolidColor(Color(0xFFBDEED7))) {
                moveTo(20f, 20f)
                moveToRelative(-20f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, 40f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, -40f, 0f)
            }
            path(fill = SolidColor(Color(0xFF090F13))) {
                // The outline peaks at (20,8.75), bulges out to x 11.75 and 28.25 at y 21.5, and
                // meets at the bottom point (20,29.75).
                moveTo(24.3125f, 12.4766f)
                curveTo(23.1545f, 11.1392f, 21.8511f, 9.9349f, 20.4266f, 8.886f)
                curveTo(20.3005f, 8.7976f, 20.1502f, 8.7502f, 19.9963f, 8.7502f)
                curveTo(19.8423f, 8.7502f, 19.692f, 8.7976f, 19.5659f, 8.886f)
                curveTo(18.144f, 9.9353f, 16.8432f, 11.1396f, 15.6875f, 12.4766f)
                curveTo(13.1103f, 15.4363f, 11.75f, 18.5563f, 11.75f, 21.5f)
                curveTo(11.75f, 23.6881f, 12.6192f, 25.7865f, 14.1664f, 27.3337f)
                curveTo(15.7135f, 28.8808f, 17.812f, 29.75f, 20f, 29.75f)
                curveTo(22.188f, 29.75f, 24.2865f, 28.8808f, 25.8336f, 27.3337f)
                curveTo(27.3808f, 25.7865f, 28.25f, 23.6881f, 28.25f, 21.5f)
                curveTo(28.25f, 18.5563f, 26.8897f, 15.4363f, 24.3125f, 12.4766f)
                close()
                // The inner edge sits 1.5 units inside the outer one at the sides and bottom
                // (13.25 against 11.75, and 28.25 against 29.75). It runs in the opposite
                // direction, which forms the hole.
                moveTo(20f, 28.25f)
                curveTo(18.2104f, 28.248f, 16.4947f, 27.5363f, 15.2292f, 26.2708f)
                curveTo(13.9638f, 25.0054f, 13.252f, 23.2896f, 13.25f, 21.5f)
                curveTo(13.25f, 16.1347f, 18.4503f, 11.6563f, 20f, 10.4375f)
                curveTo(21.5497f, 11.6563f, 26.75f, 16.1328f, 26.75f, 21.5f)
                curveTo(26.748f, 23.2896f, 26.0362f, 25.0054f, 24.7708f, 26.2708f)
                curveTo(23.5053f, 27.5363f, 21.7896f, 28.248f, 20f, 28.25f)
                close()
                // A closed crescent from (25.24,22.38) curving to a rounded end near (20.75,26.75)
                // and back. It is filled as a separate solid piece inside the hollow.
                moveTo(25.2397f, 22.3757f)
                curveTo(25.0452f, 23.4619f, 24.5226f, 24.4626f, 23.7422f, 25.2428f)
                curveTo(22.9618f, 26.0231f, 21.961f, 26.5455f, 20.8747f, 26.7397f)
                curveTo(20.8334f, 26.7463f, 20.7918f, 26.7498f, 20.75f, 26.75f)
                curveTo(20.5619f, 26.75f, 20.3806f, 26.6792f, 20.2422f, 26.5518f)
                curveTo(20.1038f, 26.4244f, 20.0183f, 26.2496f, 20.0028f, 26.0621f)
                curveTo(19.9872f, 25.8746f, 20.0426f, 25.6881f, 20.1581f, 25.5396f)
                curveTo(20.2736f, 25.3911f, 20.4407f, 25.2914f, 20.6262f, 25.2603f)
                curveTo(22.1797f, 24.9988f, 23.4978f, 23.6807f, 23.7612f, 22.1244f)
                curveTo(23.7946f, 21.9282f, 23.9045f, 21.7533f, 24.0667f, 21.6382f)
                curveTo(24.229f, 21.523f, 24.4304f, 21.477f, 24.6266f, 21.5103f)
                curveTo(24.8227f, 21.5437f, 24.9976f, 21.6535f, 25.1128f, 21.8158f)
                curveTo(25.228f, 21.9781f, 25.2739f, 22.1795f, 25.2406f, 22.3757f)
                horizontalLineTo(25.2397f)
                close()
            }
        }.build()
        // Cached the same way as the other icons; built once, then served from
        // listBlurryPicsCache.
        listBlurryPicsCache = icon
        return icon
    }

private var listCacheCache: ImageVector? = null

/**
 * Used for the CACHE row. The outer shape spans x 13.25 to 26.75 and y 9.5 to 30.5, and two
 * reverse-wound subpaths cut holes in it. That leaves walls 1.5 units thick and a solid band
 * between the holes.
 */
private val ListCache: ImageVector
    get() {
        listCacheCache?.let { return it }
        val icon = ImageVector.Builder(
            name = "ListCache",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            path(fill = SolidColor(Color(0xFFBDEED7))) {
                moveTo(20f, 20f)
                moveToRelative(-20f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, 40f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, -40f, 0f)
            }
            path(fill = SolidColor(Color(0xFF090F13))) {
                moveTo(20f, 9.5f)
                curveTo(16.2153f, 9.5f, 13.25f, 11.3122f, 13.25f, 13.625f)
                verticalLineTo(26.375f)
                curveTo(13.25f, 28.6878f, 16.2153f, 30.5f, 20f, 30.5f)
                curveTo(23.7847f, 30.5f, 26.75f, 28.6878f, 26.75f, 26.375f)
                verticalLineTo(13.625f)
                curveTo(26.75f, 11.3122f, 23.7847f, 9.5f, 20f, 9.5f)
                close()
                // The top hole is an ellipse centred at (20,13.625), reaching x 14.75 to 25.25 and
                // y 11 to 16.25.
                moveTo(20f, 11f)
                curveTo(22.4834f, 11f, 25.25f, 12.0781f, 25.25f, 13.625f)
                curveTo(25.25f, 15.1719f, 22.4834f, 16.25f, 20f, 16.25f)
                curveTo(17.5166f, 16.25f, 14.75f, 15.1719f, 14.75f, 13.625f)
                curveTo(14.75f, 12.0781f, 17.5166f, 11f, 20f, 11f)
                close()
                // The lower hole's top edge dips from 16.25 at the sides to 17.75 in the middle.
                // The band between it and the ellipse is therefore 1.5 units thick at x 20.
                moveTo(20f, 29f)
                curveTo(17.2034f, 29f, 14.75f, 27.7738f, 14.75f, 26.375f)
                verticalLineTo(16.25f)
                curveTo(15.9781f, 17.1734f, 17.8569f, 17.75f, 20f, 17.75f)
                curveTo(22.1431f, 17.75f, 24.0219f, 17.1687f, 25.25f, 16.25f)
                verticalLineTo(26.375f)
                curveTo(25.25f, 27.7738f, 22.7966f, 29f, 20f, 29f)
                close()
            }
        }.build()
        // Cached the same way; later reads of ListCache return listCacheCache directly.
        listCacheCache = icon
        return icon
    }

private var listDownloadedFilesCache: ImageVector? = null

/**
 * Used for the DOWNLOADED_FILES row. The first three glyph subpaths repeat ListLargeFiles's
 * outline, triangle and inner edge point for point, and a fourth adds a solid arrow inside the
 * hollow.
 */
private val ListDownloadedFiles: ImageVector
    get() {
        listDownloadedFilesCache?.let { return it }
        val icon = ImageVector.Builder(
            name = "ListDownloadedFiles",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            path(fill = SolidColor(Color(0xFFBDEED7))) {
                moveTo(20f, 20f)
                moveToRelative(-20f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, 40f, 0f)
                arcToRelative(20f, 20f, 0f, true, true, -40f, 0f)
            }
            path(fill = SolidColor(Color(0xFF090F13))) {
                moveTo(28.0306f, 15.7194f)
                lineTo(22.7806f, 10.4694f)
                curveTo(22.7109f, 10.3997f, 22.6282f, 10.3445f, 22.5371f, 10.3069f)
                curveTo(22.4461f, 10.2693f, 22.3485f, 10.2499f, 22.25f, 10.25f)
                horizontalLineTo(13.25f)
                curveTo(12.8522f, 10.25f, 12.4706f, 10.408f, 12.1893f, 10.6893f)
                curveTo(11.908f, 10.9706f, 11.75f, 11.3522f, 11.75f, 11.75f)
                verticalLineTo(28.25f)
                curveTo(11.75f, 28.6478f, 11.908f, 29.0294f, 12.1893f, 29.3107f)
                curveTo(12.4706f, 29.592f, 12.8522f, 29.75f, 13.25f, 29.75f)
                horizontalLineTo(26.75f)
                curveTo(27.1478f, 29.75f, 27.5294f, 29.592f, 27.8107f, 29.3107f)
                curveTo(28.092f, 29.0294f, 28.25f, 28.6478f, 28.25f, 28.25f)
                verticalLineTo(16.25f)
                curveTo(28.2501f, 16.1515f, 28.2307f, 16.0539f, 28.1931f, 15.9629f)
                curveTo(28.1555f, 15.8718f, 28.1003f, 15.7891f, 28.0306f, 15.7194f)
                close()
                moveTo(23f, 12.8103f)
                lineTo(25.6897f, 15.5f)
                horizontalLineTo(23f)
                verticalLineTo(12.8103f)
                close()
                moveTo(26.75f, 28.25f)
                horizontalLineTo(13.25f)
                verticalLineTo(11.75f)
                horizontalLineTo(21.5f)
                verticalLineTo(16.25f)
                curveTo(21.5f, 16.4489f, 21.579f, 16.6397f, 21.7197f, 16.7803f)
                curveTo(21.8603f, 16.921f, 22.0511f, 17f, 22.25f, 17f)
                horizontalLineTo(26.75f)
                verticalLineTo(28.25f)
                close()
                // Arrow subpath: the stem spans x 19.25 to 20.75, from y 18.5 down to 23.44. Two
                // arms slope up from the tip at (20,26) to rounded ends centred at (17.75,23) and
                // (22.25,23). The outline closes back where it started on the right arm.
                moveTo(22.7806f, 22.4694f)
                curveTo(22.8504f, 22.539f, 22.9057f, 22.6217f, 22.9434f, 22.7128f)
                curveTo(22.9812f, 22.8038f, 23.0006f, 22.9014f, 23.0006f, 23f)
                curveTo(23.0006f, 23.0986f, 22.9812f, 23.1962f, 22.9434f, 23.2872f)
                curveTo(22.9057f, 23.3783f, 22.8504f, 23.461f, 22.7806f, 23.5306f)
                lineTo(20.5306f, 25.7806f)
                curveTo(20.461f, 25.8504f, 20.3783f, 25.9057f, 20.2872f, 25.9434f)
                curveTo(20.1962f, 25.9812f, 20.0986f, 26.0006f, 20f, 26.0006f)
                curveTo(19.9014f, 26.0006f, 19.8038f, 25.9812f, 19.7128f, 25.9434f)
                curveTo(19.6217f, 25.9057f, 19.539f, 25.8504f, 19.4694f, 25.7806f)
                lineTo(17.2194f, 23.5306f)
                curveTo(17.0786f, 23.3899f, 16.9996f, 23.199f, 16.9996f, 23f)
                curveTo(16.9996f, 22.801f, 17.0786f, 22.6101f, 17.2194f, 22.4694f)
                curveTo(17.3601f, 22.3286f, 17.551f, 22.2496f, 17.75f, 22.2496f)
                curveTo(17.949f, 22.2496f, 18.1399f, 22.3286f, 18.2806f, 22.4694f)
                // This is the inner corner where the left arm meets the stem, at (19.25,23.44);
                // the matching corner on the right is (20.75,23.44).
                lineTo(19.25f, 23.4397f)
                verticalLineTo(19.25f)
                curveTo(19.25f, 19.0511f, 19.329f, 18.8603f, 19.4697f, 18.7197f)
                curveTo(19.6103f, 18.579f, 19.8011f, 18.5f, 20f, 18.5f)
                curveTo(20.1989f, 18.5f, 20.3897f, 18.579f, 20.5303f, 18.7197f)
                curveTo(20.671f, 18.8603f, 20.75f, 19.0511f, 20.75f, 19.25f)
                verticalLineTo(23.4397f)
                lineTo(21.7194f, 22.4694f)
                curveTo(21.789f, 22.3996f, 21.8717f, 22.3443f, 21.9628f, 22.3066f)
                curveTo(22.0538f, 22.2688f, 22.1514f, 22.2494f, 22.25f, 22.2494f)
                curveTo(22.3486f, 22.2494f, 22.4462f, 22.2688f, 22.5372f, 22.3066f)
                curveTo(22.6283f, 22.3443f, 22.711f, 22.3996f, 22.7806f, 22.4694f)
                close()
            }
        }.build()
        // Cached the same way; later reads of ListDownloadedFiles return listDownloadedFilesCache
        // directly.
        listDownloadedFilesCache = icon
        return icon
    }
