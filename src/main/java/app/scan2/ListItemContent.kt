package app.scan2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item that shows the cleaning success content.
val listItemContent: @Composable LazyItemScope.() -> Unit = {
    CleaningSuccessContent()
}
