/*
 * Turns scan-result lists and UI events into view-model updates through one FlowCollector whose
 * kind picks the mode. In mode 0 it loads app icons on IO and maps each result to an
 * AppInfoDisplay. It then publishes the list to details and scan results, and clears the scanning
 * flag when results exist. In any other mode it watches for AppRemovedEvent and launches removal
 * of that package on the view model's scope. A top-level vector icon is shared by all loader
 * instances and used for results that are not installed.
 */
package app.scan2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.selberix.SelbeRixResultEntity as SelbeRixResult
import app.display.AppInfoDisplay
import app.display.DrawableIcon
import app.display.VectorIcon
import app.event.AppRemovedEvent
import app.event.UiEvent
import util.formatBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The large-file icon, built on first use. */
private var listLargeFilesIcon: ImageVector? = null

/**
 * Kind 0 expects List values and any other kind expects UiEvent; a value of the wrong type throws
 * ClassCastException in emit.
 */
internal class ScanResultLoader(
    private val kind: Int,
    private val owner: ScanViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The generic cast only checks that the value is a List; a wrong element type fails
            // later, when a field is read in loadItems.
            0 -> loadItems(value as List<SelbeRixResult>)
            else -> {
                val event = value as UiEvent
                if (event is AppRemovedEvent) {
                    val packageName = event.packageName
                    // Removal runs in its own coroutine on IO, so emit returns at once and event
                    // collection goes on while the delete runs.
                    owner.viewModelScope.launch(Dispatchers.IO) {
                        removeScanResultJob(owner, packageName)
                    }
                }
            }
        }
    }

    private suspend fun loadItems(list: List<SelbeRixResult>) {
        // Skips all work, including icon loading, once the view model's loaded flag is set.
        if (owner.loaded) return

        list.size
        // Icons must be in owner.appIcons before mapping, since installed results read them from
        // there; withContext suspends until the load finishes.
        withContext(Dispatchers.IO) { loadAppIconsCoroutine(list, owner) }

        val items = list.map { result ->
            val sizeText = formatBytes(result.fileSize.toDouble())
            val icon = if (result.isInstalled) {
                // A package with no loaded drawable gets a null icon rather than the fallback
                // vector.
                owner.appIcons[result.packageName]?.let { DrawableIcon(it) }
            } else {
                // Built once, then reused from the shared cache
                var vector = listLargeFilesIcon
                if (vector == null) {
                    // 40 dp with a matching 40-unit viewport, so each path unit maps to one dp.
                    vector = ImageVector.Builder(
                        name = "ListLargeFiles",
                        defaultWidth = 40.dp,
                        defaultHeight = 40.dp,
                        viewportWidth = 40f,
                        viewportHeight = 40f,
                    ).apply {
                        // Two half-circle arcs of radius 20, starting at the left edge, trace a
                        // full disc that fills the viewport.
                        path(fill = SolidColor(Color(0xFFBDEED7))) {
                            moveTo(20f, 20f)
                            horizontalLineToRelative(-20f)
                            arcToRelative(20f, 20f, 0f, true, true, 40f, 0f)
                            arcToRelative(20f, 20f, 0f, true, true, -40f, 0f)
                        }
                        // Drawn after the disc, so it paints on top of it; each of its three
                        // moveTo subpaths ends with close().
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
                            moveTo(23.0f, 12.8103f)
                            lineTo(25.6897f, 15.5f)
                            horizontalLineTo(23.0f)
                            verticalLineTo(12.8103f)
                            close()
                            moveTo(26.75f, 28.25f)
                            horizontalLineTo(13.25f)
                            verticalLineTo(11.75f)
                            horizontalLineTo(21.5f)
                            verticalLineTo(16.25f)
                            curveTo(21.5f, 16.4489f, 21.579f, 16.6397f, 21.7197f, 16.7803f)
                            curveTo(21.8603f, 16.921f, 22.0511f, 17.0f, 22.25f, 17.0f)
                            horizontalLineTo(26.75f)
                            verticalLineTo(28.25f)
                            close()
                        }
                    }.build()
                    // Stored in the shared slot so later results and later loaders skip the build.
                    listLargeFilesIcon = vector
                }
                VectorIcon(vector)
            }
            // Positional arguments must follow AppInfoDisplay's constructor order; sizeText stands
            // in for the raw byte count.
            AppInfoDisplay(
                result.appName,
                result.filePath,
                result.packageName,
                sizeText,
                result.score,
                result.virusName,
                result.summary,
                icon,
                result.isInstalled,
            )
        }

        // Details receive the full mapped list before buildScanResults derives the scan items from
        // that same list.
        owner.mutableDetails.emit(items)
        owner.buildScanResults(items)

        // An empty list leaves the scanning flag unchanged; the flag is set on Main for a
        // non-empty one.
        if (list.isNotEmpty()) {
            withContext(Dispatchers.Main) { owner.mutableScanning.value = false }
        }
    }
}
