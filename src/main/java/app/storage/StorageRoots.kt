/*
 * Derives volume roots from the app-specific external directories. It drops the null entries of
 * unavailable volumes, duplicates and roots that are not directories.
 */
package app.storage

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The root of every mounted storage volume the app can read: each app-specific external directory
 * cut back to the volume root above its "Android" folder, or the primary external storage when no
 * such directory is available.
 */
fun storageRoots(context: Context): List<File> {
    val roots = context.getExternalFilesDirs(null)
        .filterNotNull()
        .mapNotNull { dir ->
            val path = dir.absolutePath
            val index = path.indexOf("/Android/")
            // index > 0 also rejects a path starting with /Android/; e.g.
            // /storage/emulated/0/Android/data/pkg/files becomes /storage/emulated/0.
            if (index > 0) File(path.substring(0, index)) else null
        }
        .distinct()
        .filter { it.isDirectory }
    // The fallback is built only when no root survived the filters.
    return roots.ifEmpty { listOf(Environment.getExternalStorageDirectory()) }
}
