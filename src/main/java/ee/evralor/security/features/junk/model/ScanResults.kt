/*
 * Type aliases only: each name is the very same type as its target, so using one needs no
 * conversion.
 */
package ee.evralor.security.features.junk.model

import app.files.size.FileListSizeTask
import app.files.size.GroupedSizeTask

/** The flat and the grouped junk scan results under the names the exclusion filter uses. */
typealias FileScanResult = FileListSizeTask

typealias GroupedFilesScanResult = GroupedSizeTask
