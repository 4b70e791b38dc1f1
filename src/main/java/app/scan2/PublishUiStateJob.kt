/*
 * Emits ContinueNavigation on the view model's navigation flow; the class wraps that call as a
 * suspend lambda that ignores its scope argument.
 */
package app.scan2

internal suspend fun publishUiStateJob(viewModel: ScanViewModel) {
    viewModel.mutableNavigation.emit(ContinueNavigation)
}

/** [publishUiStateJob] as the coroutine body LaunchAction starts. */
class PublishUiStateJob(
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = publishUiStateJob(viewModel)
}
