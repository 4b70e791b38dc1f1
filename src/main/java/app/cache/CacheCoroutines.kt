package app.cache

import cleaner.CacheAction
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

@Suppress("UNCHECKED_CAST")
internal suspend fun ProcessDeletionCoroutine(viewModel: CacheCleanViewModel, item: CacheAction) = coroutineScope {
    (ProcessDeletionCoroutine(viewModel, item, null) as suspend CoroutineScope.() -> Unit)(this)
}
