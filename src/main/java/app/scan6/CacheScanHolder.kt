/*
 * Holds the single app-cache scanner that cache scan jobs share.
 */
package app.scan6

import app.files.AppCacheScanner

class CacheScanHolder(
    val scanCacheCommand: AppCacheScanner
)
