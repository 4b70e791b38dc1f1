package app.cache

/** The cache review code names the scanned app entry without its package. */
typealias CacheItem = app.files.size.CacheItem
