package app.continuation

import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.cloudscan.CloudScanListener

/** Starts a folder scan of [folderPath] with the given listener and client. */
class FolderScanAction(private val folderPath: String) : (Any, Any) -> Unit {
  /**
   * Arguments arrive untyped. Anything other than a listener and a client throws
   * ClassCastException.
   */
  override fun invoke(listener: Any, client: Any) {
    val scanListener = listener as CloudScanListener
    val scanClient = client as CloudScanClient
    // Scans only the one folder path.
    scanClient.startFolderScan(listOf(folderPath), scanListener)
  }
}
