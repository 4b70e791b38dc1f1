/*
 * Derives the threat flag and the file count from a single saved scan result.
 */
package app.scan3

import app.selberix.SelbeRixResultEntity

/**
 * What the scan statistics read off a saved result: a result is a threat at the malware score
 * (8 and up, as the dashboard's threat count), and each result stands for the one file it scanned.
 */
val SelbeRixResultEntity.isThreat: Boolean get() = score >= 8

/**
 * An empty filePath counts 0 and any other path counts 1, so summing over results gives the files
 * scanned.
 */
val SelbeRixResultEntity.filesScanned: Int get() = if (filePath.isEmpty()) 0 else 1
