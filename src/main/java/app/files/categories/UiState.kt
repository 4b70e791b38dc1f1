/*
 * Carries one row of a junk review list as an immutable data class. Its extra getters only rename
 * constructor fields, and nested children make a directory row a tree of UiState values.
 */
package app.files.categories

import android.net.Uri
import java.util.Date

/**
 * One file or directory of a junk review list. category is the list section ("apks", "images"...),
 * type the file's own kind ("apk", "image"...); a directory's children are its listed files.
 */
data class UiState(
    val name: String,
    val file: Uri,
    val category: String?,
    val size: Double,
    val path: String,
    val modifiedAt: Date?,
    val type: String,
    val parent: String?,
    val selected: Boolean,
    val isDirectory: Boolean,
    val children: List<UiState>?,
) {
    /** The duplicate review reads the selection, the kind and the uri under these names. */
    val isSelected: Boolean get() = selected
    /**
     * Getters declared in the body are not constructor properties, so they take no part in equals,
     * hashCode, toString or copy.
     */
    val fileType: String get() = type
    val uri: Uri get() = file

    /** A directory is listed as a group of its children. */
    val isGroup: Boolean get() = isDirectory

    /** Entries are told apart by their path. */
    val id: String get() = path

    /** The name of the folder the entry is in, if known. */
    val parentName: String? get() = parent
}
