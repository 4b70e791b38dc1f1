/*
 * Draws the clean button, labelled with the selected size, at the foot of a media page, and does
 * so only when the view model sorts by FILE or GROUPED_FILE. In any other mode it draws nothing. A
 * click passes onClick to setListener, which stores it on the view model and sets
 * compressionProgress to true.
 */
package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.scan.ActionButton
import cleaner.IdleState

@Composable
fun PageContentLambda(viewModel: MediaViewModel, pageState: State<Long>, onClick: () -> Unit) {
    if (viewModel.sortMode == SortMode.FILE || viewModel.sortMode == SortMode.GROUPED_FILE) {
        Column(modifier = Modifier.padding(4.dp)) {
            // Reading the state value here makes this column recompose each time the selected size
            // changes.
            val size = pageState.value
            // Remembered so the click lambda stays the same object across recompositions until the
            // state, view model or callback changes.
            val onButtonClick = remember(pageState, viewModel, onClick) {
                { viewModel.setListener(onClick) }
            }
            ActionButton(
                Modifier.background(Color.White, RectangleShape).padding(top = 8.dp),
                IdleState,
                true,
                size,
                onButtonClick,
            )
            // Keeps the content clear of the system bars at the bottom
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}
