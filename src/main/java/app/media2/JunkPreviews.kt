/*
 * Stateless pieces for the junk list. pageCounter only forwards its arguments,
 * renderPreviewContent draws one row and reports taps through callbacks without changing the file,
 * and openDirectory starts a view intent. All selection and deletion state stays with the caller,
 * which must recompose with a new UiState to show any change.
 */
package app.media2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.files.categories.UiState
import app.gallery.ui.ImagePager
import util.formatBytes

/**
 * The pager over the previewed files, called with the junk list's names for ImagePager's
 * arguments: a tap closes it, deleting a page hands its index on.
 */
@Composable
internal fun pageCounter(
    categorisedFiles: List<Uri>,
    selectedIndex: Int,
    onPageClick: () -> Unit,
    onPageLongClick: (Int) -> Unit,
    canLongPress: Boolean,
    onShareClick: () -> Unit,
) {
    // Arguments are passed by position, so their order must match ImagePager's parameters.
    ImagePager(categorisedFiles, selectedIndex, onPageClick, onPageLongClick, canLongPress, onShareClick)
}

/**
 * One file of the junk list: its thumbnail when there is one, name and size, the selection
 * checkbox and a delete button. A tap on the row opens the file.
 */
@Composable
internal fun renderPreviewContent(
    url: String?,
    file: UiState,
    bitmap: Bitmap?,
    toggleSelection: () -> Unit,
    fileUriToTag: (Uri) -> Unit,
    fileUriToTagWithSeq: (Uri) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { fileUriToTag(file.uri) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a bitmap the thumbnail is left out, and the name column starts at the row's
        // padding.
        if (bitmap != null) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = url ?: file.name,
                modifier = Modifier.size(48.dp).padding(end = 8.dp),
                contentScale = ContentScale.Crop,
            )
        }
        Column(Modifier.weight(1f)) {
            Text(file.name, style = MaterialTheme.typography.bodyMedium)
            Text(formatBytes(file.size), style = MaterialTheme.typography.bodySmall)
        }
        // The new checked value is ignored; the caller's toggle decides the next state.
        Checkbox(checked = file.selected, onCheckedChange = { toggleSelection() })
        // Hands over the uri only; the row stays until the caller drops the file from its list.
        IconButton(onClick = { fileUriToTagWithSeq(file.uri) }) {
            Icon(Icons.Filled.Delete, contentDescription = null)
        }
    }
}

/** Opens the directory in whatever app shows folders; nothing happens when there is none. */
internal fun openDirectory(context: Context, directory: UiState) {
    // The path is parsed as a uri, so a plain path gives one without a scheme.
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.parse(directory.path), "resource/folder")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w("JunkCleanerScreen", "No app opens the folder ${directory.path}", e)
    }
}
