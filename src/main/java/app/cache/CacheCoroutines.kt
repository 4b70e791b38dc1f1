/*
 * Runs the view model's coroutine bodies, which are classes implementing a suspend function of
 * CoroutineScope, either inside a fresh coroutineScope or on the scope they are handed. The two
 * top-level functions build their body with a null continuation, cast it to a suspend function
 * with a CoroutineScope receiver and invoke it on the new scope. They therefore return only after
 * the body and any children it launched have finished.
 */
package app.cache

import app.files.size.CacheItemsTask
import cleaner.CacheAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The view model's coroutine bodies called the way CacheCleanViewModel calls them: each runs the
 * coroutine class of the same name in the caller's scope.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ClearSessionsCoroutine(viewModel: CacheCleanViewModel, onBackClick: () -> Unit) = coroutineScope {
    (ClearSessionsCoroutine(viewModel, onBackClick, null) as suspend CoroutineScope.() -> Unit)(this)
}

/**
 * This follows the same pattern for deleting one CacheAction item. The three-argument call
 * resolves to the class constructor, not back to this function.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ProcessDeletionCoroutine(viewModel: CacheCleanViewModel, item: CacheAction) = coroutineScope {
    (ProcessDeletionCoroutine(viewModel, item, null) as suspend CoroutineScope.() -> Unit)(this)
}

/** The re-sort of the cache list as a coroutine body, as ProcessDeletionCoroutine launches it. */
class SortCacheAppsBySize(
    private val cacheInfo: CacheItemsTask,
    private val viewModel: CacheReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the sort runs directly in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = sortCacheAppsBySize(viewModel, cacheInfo)
}

/** The cache size re-read of one package as a coroutine body, as the resume handler launches it. */
class RecalculateCacheSize(
    private val viewModel: CacheReviewViewModel,
    private val packageName: String,
    private val oldSize: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Unlike the sort, this body passes the scope on, so recalculateCacheSize runs as its
     * extension on it.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.recalculateCacheSize(viewModel, packageName, oldSize)
}
