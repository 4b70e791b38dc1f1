package app.media

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventBus
import app.event.OpenUrlEvent
import app.thumbnails.ThumbnailStore
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class MediaViewModel : ViewModel(), MediaUiState {

    private val _isLoadingPanels = MutableStateFlow(false)
    open val isLoadingPanels = _isLoadingPanels.asLiveData()
    internal var listener: (() -> Unit)? = null
    private val _pendingImageRequests = SnapshotStateMap<String, Boolean>()
    /**
     * LruCache counts entries here, not bytes, so up to 100 bitmaps of any size stay in memory.
     */
    private val _imageCache = LruCache<Uri, Bitmap>(100)
    private val _loadThumbnail = ThumbnailStore()
    private val _compressionProgress = MutableStateFlow(false)
    open val compressionProgress = _compressionProgress.asLiveData()
    private val _showAllFilesButton = MutableStateFlow(false)
    private val _thumbnailSize = MutableStateFlow(0L)

    // A new LiveData is created on every read
    override val showAllFilesButton: LiveData<Boolean>
        get() = _showAllFilesButton.asLiveData()

    /**
     * onLoaded runs on the main dispatcher and gets null when the stream can't be opened, decoding
     * fails or reading throws.
     */
    fun loadBitmap(uri: Uri, contentResolver: ContentResolver, onLoaded: (Bitmap?) -> Unit) {
        viewModelScope.launch {
            val cachedBitmap = _imageCache.get(uri)
            if (cachedBitmap != null) {
                onLoaded(cachedBitmap)
            } else {
                val bitmap = withContext(Dispatchers.IO) {
                    runCatching {
                        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    }.getOrNull()
                }
                // Only decoded bitmaps are cached, so a uri that failed is tried again on the next
                // call.
                bitmap?.let { _imageCache.put(uri, it) } // Store in cache
                onLoaded(bitmap)
            }
        }
    }

    fun reset() {
        _compressionProgress.value = false
        listener = null
    }

    /**
     * StateFlow ignores a value equal to the current one, so repeating the same flag doesn't
     * notify observers again.
     */
    fun updateFlag(isLoading: Boolean) {
        viewModelScope.launch {
            _showAllFilesButton.emit(isLoading)
        }
    }

    fun updateVisibility(isLoading: Boolean) {
        viewModelScope.launch {
            _isLoadingPanels.emit(isLoading)
        }
    }

    /**
     * Marks compression as in progress; reset clears both the listener and this flag.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
        _compressionProgress.value = true
    }

    /** The loading flag that isLoadingPanels shows, as a flow. */
    protected val loadingPanels: MutableStateFlow<Boolean>
        get() = _isLoadingPanels

    val thumbnailStore: ThumbnailStore
        get() = _loadThumbnail

    /** Per section of the list: whether it is expanded. */
    val pendingRequests: SnapshotStateMap<String, Boolean>
        get() = _pendingImageRequests

    /** A tap on a section header flips it; a section with no entry counts as expanded. */
    fun addPendingAccess(category: String) {
        _pendingImageRequests[category] = !(_pendingImageRequests[category] ?: true)
    }

    /** The size of what is selected, as updateSize last set it (the clean button shows it). */
    val selectedSizeFlow: StateFlow<Long>
        get() = _thumbnailSize

    fun updateSize(size: Long) {
        viewModelScope.launch {
            _thumbnailSize.emit(size)
        }
    }
}

/** Block that posts [uri] as a [UriEvent] on the shared [EventChannel]. */
fun uriEventBlock(uri: Uri): suspend CoroutineScope.() -> Unit = {
    EventBus.eventChannel.send(OpenUrlEvent(uri))
}
