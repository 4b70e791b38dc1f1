/*
 * Removes detected threats in three ways: deleting a file and its malware record, dropping malware
 * records by package, or requesting an uninstall by sending an event on the shared EventBus
 * channel. Each method throws on null input, and logs and rethrows any failure.
 */
package antivirus.service

import android.util.Log
import app.selberix.SelbeRixDao
import app.event.EventBus
import app.event.PackageUninstallEvent
import java.io.File

class AvDeletionService constructor(private val scanDao: SelbeRixDao) {

    suspend fun deleteFile(path: String?) {
        if (path == null) throw Exception("File path is null")
        try {
            val file = File(path)
            if (file.exists()) {
                // The record is deleted only after the file delete succeeds, so a failed delete
                // keeps it listed; a missing file is only logged and its record stays.
                if (!file.delete()) throw Exception("Could not delete file: $path")
                scanDao.deleteMalwareByPath(path)
            } else {
                Log.w("AvDeletionService", "File not found: $path")
            }
        } catch (e: Exception) {
            Log.e("AvDeletionService", "Failed to delete file: $path", e)
            throw e
        }
    }

    suspend fun deleteFromDatabase(packageName: String?) {
        if (packageName == null) throw Exception("Package name is null")
        try {
            scanDao.deleteMalwareByPackage(packageName)
        } catch (e: Exception) {
            Log.e("AvDeletionService", "Failed to delete from db: $packageName", e)
            throw e
        }
    }

    suspend fun uninstallApp(packageName: String?) {
        if (packageName == null) throw Exception("Package name is null")
        try {
            // send suspends until the channel accepts the event, so this call may wait on the
            // event consumer.
            EventBus.eventChannel.send(PackageUninstallEvent(packageName))
        } catch (e: Exception) {
            Log.e("AvDeletionService", "Failed to uninstall app: $packageName", e)
            throw e
        }
    }
}
