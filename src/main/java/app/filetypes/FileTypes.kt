package app.filetypes

import app.helpers.AppUtils
import java.io.File

/** The file's own kind ("apk", "image", "doc"...), as AppUtils.fileTypeOf gives it. */
fun File.fileCategory(): String = AppUtils.fileTypeOf(this)

/** The list section of a file kind ("apks", "images", "documents"...), as AppUtils.fileCategory gives it. */
fun String.categoryOf(): String = AppUtils.fileCategory(this)
