package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope as m7_2

// Tooltip slot of a TooltipBox.
@OptIn(ExperimentalMaterial3Api::class)
val TooltipBoxContent: @Composable m7_2.() -> Unit = {
    val colorScheme = MaterialTheme.colorScheme
    PlainTooltip(containerColor = colorScheme.secondaryContainer, content = TooltipContent)
}
