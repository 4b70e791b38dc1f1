package app.cache

/** The cache review screen's view model under the name its screen code uses. */
typealias CacheReviewViewModel = CacheCleanViewModel
