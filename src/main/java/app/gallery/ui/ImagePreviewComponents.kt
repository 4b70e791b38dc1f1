/*
 * Shows a full-screen dialog that pages sideways through a list of media URIs, drawing each one as
 * a zoomable image or a video player depending on its resolved MIME type. ImagePager clamps the
 * start page, builds the pager state and stacks PageCounter with a close button and a delete
 * button on top. The delete button either deletes at once or first opens a confirmation alert.
 * After a deletion the pager steps back one page so it stays inside the shrunk list. Each page
 * looks up its own MIME type, and any type that is not an image, including an unknown one, goes to
 * VideoPlayer.
 */
package app.gallery.ui

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.compose.rememberAsyncImagePainter
import app.util5.ErrorReporter.TrackedIconButton as ActionButton
import ee.evralor.security.R
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Draws a half-transparent black rounded backdrop behind the icon. The padding before the
 * background gives an outer margin, and the padding after it sets the icon in from the backdrop's
 * edge.
 */
@Composable
fun CloseButton(
    onClose: () -> Unit,
    modifier: Modifier
) {
    IconButton(
        onClick = onClose,
        modifier = modifier.padding(8.dp)
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12))
            .padding(8.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = Color.White
        )
    }
}

@Composable
fun DeleteConfirmationDialog(
    onDelete: () -> Unit,
    modifier: Modifier,
    removeDeletionConfirmationAlert: () -> Unit,
    doNotAskAgain: Boolean
) {
    // isOpen decides whether the alert is shown. doNotAskAgainChecked only mirrors the checkbox
    // while this is composed; the lasting choice comes in through doNotAskAgain.
    val isOpen = remember { mutableStateOf(false) }
    val doNotAskAgainChecked = remember { mutableStateOf(false) }

    if (isOpen.value) {
        AlertDialog(
            onDismissRequest = { isOpen.value = !isOpen.value },
            confirmButton = {
                TextButton(
                    onClick = {
                        isOpen.value = !isOpen.value
                        onDelete()
                    }
                ) {
                    Text(text = stringResource(R.string.move_to_trash))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { isOpen.value = !isOpen.value }
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(R.string.do_you_want_to_move_this_photo_to_the_trash))
            },
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = doNotAskAgainChecked.value,
                        onCheckedChange = {
                            doNotAskAgainChecked.value = it
                            if (it) removeDeletionConfirmationAlert()
                        }
                    )
                    Text(text = stringResource(R.string.disable_deletion_confirmation_alert))
                }
            }
        )
    }

    ActionButton(
        onClick = {
            if (doNotAskAgain) {
                onDelete()
            } else {
                isOpen.value = true
            }
        },
        modifier = modifier.padding(8.dp)
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12))
            .padding(8.dp),
        gaTag = "Delete - ImagePreviewDialog"
    ) {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.delete_photo),
            tint = Color.White
        )
    }
}

@Composable
fun ImagePager(
    urisState: List<Uri>,
    initialPage: Int,
    onDismiss: () -> Unit,
    onDelete: (Int) -> Unit,
    doNotAskAgain: Boolean,
    removeDeletionConfirmationAlert: () -> Unit
) {
    // An empty list leaves nothing to show, so the dismissal runs from an effect rather than
    // during composition, and nothing else is composed.
    if (urisState.isEmpty()) {
        LaunchedEffect(Unit) { onDismiss() }
        return
    }

    val coroutineScope = rememberCoroutineScope()
    // For example, initialPage 7 with 5 URIs starts on page 4, and -1 starts on page 0. The
    // page-count lambda reads urisState.size, so the pager follows the list as it shrinks.
    val pagerState = rememberPagerState(initialPage = initialPage.coerceIn(0, urisState.size - 1)) { urisState.size }

    // Taps outside the content do not dismiss the dialog. The back key and the close button still
    // reach onDismiss.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnClickOutside = false)) {
        Box(modifier = Modifier.fillMaxSize()) {
            PageCounter(
                state = pagerState,
                uris = urisState,
                modifier = Modifier.fillMaxSize(),
                onDismiss = onDismiss
            )

            CloseButton(
                onClose = onDismiss,
                modifier = Modifier.align(Alignment.TopStart)
            )

            DeleteConfirmationDialog(
                onDelete = {
                    val page = pagerState.currentPage
                    onDelete(page)
                    coroutineScope.launch {
                        // Deleting page 3 moves the pager to page 2. On page 0 it stays put and
                        // shows whatever item now sits at index 0.
                        if (page > 0) pagerState.scrollToPage(page - 1)
                    }
                },
                modifier = Modifier.align(Alignment.TopEnd),
                removeDeletionConfirmationAlert = removeDeletionConfirmationAlert,
                doNotAskAgain = doNotAskAgain
            )
        }
    }
}

@Composable
fun PageCounter(
    state: PagerState,
    uris: List<Uri>,
    modifier: Modifier,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.clip(RoundedCornerShape(24)).background(Color.Black, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each page composes its own content. An index outside the list is logged and closes the
        // dialog.
        HorizontalPager(state = state, modifier = Modifier.weight(1f)) { page ->
            if (page in uris.indices) {
                val uri = uris[page]
                val resolver = context.contentResolver
                // Content URIs ask the resolver, anything else is guessed from the file extension
                val mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    resolver.getType(uri)
                } else {
                    val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                }
                // A null type or any type that is not an image falls through to the video branch.
                if (mimeType?.startsWith("image/") == true) {
                    // The zoom state is remembered per page. Once the image loads, its intrinsic
                    // size is handed to the zoom state so the zoom limits match the image.
                    val zoomState = rememberZoomState()
                    val painter = rememberAsyncImagePainter(
                        model = uris[page],
                        onState = { imageState ->
                            imageState.painter?.let { zoomState.setContentSize(it.intrinsicSize) }
                        }
                    )
                    Image(
                        painter = painter,
                        contentDescription = stringResource(R.string.preview),
                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12))
                            .defaultMinSize(minHeight = 200.dp)
                            .zoomable(zoomState)
                    )
                    // settledPage changes only after a swipe ends. Any page that is no longer the
                    // settled one has its zoom reset, so it shows unzoomed when the user returns
                    // to it.
                    val isCurrentPage = page == state.settledPage
                    LaunchedEffect(isCurrentPage) {
                        if (!isCurrentPage) zoomState.reset()
                    }
                } else {
                    VideoPlayer(uri = uri)
                }
            } else {
                Log.e("ImagePreviewDialog", "Invalid page index: $page")
                onDismiss()
            }
        }

        // The counter is one-based: currentPage 0 of 3 reads "1/3". It is hidden when there is
        // only one item.
        if (uris.size > 1) {
            Text(
                text = "${state.currentPage + 1}/${uris.size}",
                modifier = Modifier.background(Color.LightGray, RectangleShape).padding(8.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
// VideoPlayer composable function
@Composable
fun VideoPlayer(uri: Uri) {
    val context = LocalContext.current
    // The player and the view are each created once while this page stays composed, and then
    // reused. The view is given the player both in the effect and in update.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    val exoPlayerView = remember { PlayerView(context) }

    // Keyed on uri, so a new URI swaps in a new media item and prepares it again. No play call is
    // made here.
    LaunchedEffect(uri) {
        val mediaItem = MediaItem.fromUri(uri)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayerView.player = exoPlayer
    }

    AndroidView(
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12)),
        factory = { exoPlayerView },
        update = { it.player = exoPlayer }
    )

    // Releases the player when this page leaves composition, for example when the dialog closes or
    // the pager drops the page.
    DisposableEffect(Unit) {
        onDispose { exoPlayer.release() }
    }
}
