/*
 * Holds the open file preview as Compose state, so screens reading it recompose whenever it is set
 * or cleared.
 */
package app.media2

import android.net.Uri
import androidx.compose.runtime.mutableStateOf

/**
 * The file preview of the junk list: the index of the shown page and the files it pages through,
 * or null while no preview is open.
 */
class PreviewController {
    val previewState = mutableStateOf<Pair<Int, List<Uri>>?>(null)
}
