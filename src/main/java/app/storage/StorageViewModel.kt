/*
 * Measures storage once, when the view model is created, by summing StatFs figures over every
 * non-null app-specific external files directory. It then posts a run of snapshots that counts the
 * percent up from zero to animate the bar. Any failure is logged and ends in a run that posts zero
 * values with "0 B" strings.
 */
package app.storage

import android.os.StatFs
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.formatBytes
import kotlin.math.max

class StorageViewModel(private val context: MainApplication) : ViewModel() {

    private val mutableUsage = MutableLiveData<StorageUsageData>()
    /**
     * The same instance as mutableUsage, exposed as its mutable type.
     */
    val usage: MutableLiveData<StorageUsageData> = mutableUsage

    init {
        // Runs on the IO dispatcher because StatFs queries the filesystem; viewModelScope cancels
        // the work, including the delayed steps, when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val total = totalBytes(context)
                val available = availableBytes(context)
                // Example: a 64,000,000,000-byte total with 16,000,000,000 available gives
                // 48,000,000,000 used and 75 percent; total is never zero here because totalBytes
                // throws instead.
                val used = total - available
                val percent = ((used.toDouble() / total.toDouble()) * 100).toInt()
                // Caps the percent at 100; no lower bound is applied.
                val clampedPercent = percent.coerceAtMost(100)
                val totalFormatted = formatBytes(total.toDouble())
                val usedFormatted = formatBytes(used.toDouble())
                emitUsageSteps(clampedPercent, usedFormatted, totalFormatted)
            } catch (e: Exception) {
                Log.e("StorageInfo", "Error fetching storage data", e)
                emitUsageSteps(0, "0 B", "0 B")
            }
        }
    }

    private fun availableBytes(application: MainApplication): Long {
        var availableBytes = 0L
        // getExternalFilesDirs can hold null entries for volumes that are not available, so those
        // are skipped.
        val externalDirs = application.getExternalFilesDirs(null)
        externalDirs.forEach { dir ->
            if (dir != null) {
                try {
                    val stat = StatFs(dir.path)
                    availableBytes += stat.blockSizeLong * stat.availableBlocksLong
                } catch (e: IllegalArgumentException) {
                    Log.e("StorageUtil", "Error accessing storage at ${dir.path}", e)
                }
            }
        }
        // A sum of zero is treated as failure and becomes the exception handled in init.
        if (availableBytes == 0L) {
            Log.e("StorageUtil", "No accessible external storage for available space found")
            throw IllegalStateException("No accessible external storage for available space found")
        }
        return availableBytes
    }

    private fun totalBytes(application: MainApplication): Long {
        var totalBytes = 0L
        val externalDirs = application.getExternalFilesDirs(null)
        externalDirs.forEach { dir ->
            if (dir != null) {
                try {
                    val stat = StatFs(dir.path)
                    // Uses blockCountLong where availableBytes uses availableBlocksLong; otherwise
                    // the two helpers walk the same directories the same way.
                    totalBytes += stat.blockSizeLong * stat.blockCountLong
                } catch (e: IllegalArgumentException) {
                    Log.e("StorageUtil", "Error accessing storage at ${dir.path}", e)
                }
            }
        }
        if (totalBytes == 0L) {
            Log.e("StorageUtil", "No accessible external storage found")
            throw IllegalStateException("No accessible external storage found")
        }
        return totalBytes
    }

    private suspend fun emitUsageSteps(percent: Int, usedStorage: String, totalStorage: String) {
        // For percents from 0 to 100, percent / 100 is 0 or 1, so the step comes out as 1.
        val step = max(1, percent / 100)
        // With step 1, percent 75 posts 0 through 75, 76 snapshots in all.
        for (i in 0..percent step step) {
            mutableUsage.postValue(
                StorageUsageData(
                    usedSpace = usedStorage,
                    totalSpace = totalStorage,
                    usedPercentage = i
                )
            )
            // postValue may merge values posted faster than the main thread dispatches them; the
            // pause spaces the steps out, so 76 steps take at least about 152 ms.
            delay(2)
        }
        // Ensure the final value is set to the exact percent
        if (percent % step != 0) {
            mutableUsage.postValue(
                StorageUsageData(
                    usedSpace = usedStorage,
                    totalSpace = totalStorage,
                    usedPercentage = percent
                )
            )
        }
    }
}
