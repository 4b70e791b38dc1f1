/*
 * Builds a RowScope composable lambda that forwards the given top bar arguments to TopBarActions.
 */
package app.scan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.n1_2

import app.media.SortOption

/**
 * Calling this runs nothing itself, and TopBarActions receives the arguments only when the
 * returned lambda is invoked.
 */
fun StyledTopAppBarContent(
    navigationIcon: () -> Unit,
    actions: () -> Unit,
    centerTitle: Boolean,
    scrollBehavior: n1_2,
    colors: SortOption,
    content: Function1<*, *>
): @Composable RowScope.() -> Unit = {
    TopBarActions(navigationIcon, actions, centerTitle, scrollBehavior, colors, content)
}
