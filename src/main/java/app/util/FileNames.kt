/*
 * Takes a file's extension from its name alone, so "notes." and "README" both give "".
 */
package app.util

import java.io.File

object FileNames {
    /** The text after the last '.' of the name, or "" when there is none ("a.tar.gz" gives "gz"). */
    fun extensionOf(file: File): String = file.name.substringAfterLast('.', "")
}
