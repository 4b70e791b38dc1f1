/*
 * Holds one row of a grouped file list: the file's name, uri, album, size, optional icon file,
 * group id, date taken, a selection flag and whether the row is a group header; toString prints
 * every field by name.
 */
package app.cleaner

import android.net.Uri
import java.io.File
import java.util.Date

/**
 * Only selected is a var, so it can change in place; as a data class, equality and hashing also
 * compare selected.
 */
data class GroupEntry(
    val fileName: String,
    val uri:  Uri,
    val albumName:  String?,
    val fileSize: Double,
    val fileIcon: File? = null,
    val groupId: Int,
    val dateTaken: Date?,
    var selected: Boolean,
    val isHeader: Boolean,
) {

    /**
     * Return a detailed debug string for this GroupEntry.
     */
    override fun toString(): String =
        "GroupEntry(" +
                "fileName=$fileName, " +
                "uri=$uri, " +
                "albumName=$albumName, " +
                "fileSize=$fileSize, " +
                "fileIcon=$fileIcon, " +
                "groupId=$groupId, " +
                "dateTaken=$dateTaken, " +
                "selected=$selected, " +
                "isHeader=$isHeader" +
                ")"
}
