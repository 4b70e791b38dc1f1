package app.ui2

import androidx.compose.runtime.Composable
import r0.c1_2
import r0.e1_2
import r0.m7_2

// Tooltip slot of a TooltipBox.
val TooltipBoxContent: @Composable m7_2.() -> Unit = {
    val colorScheme = e1_2.a.current as c1_2
    yq.a_2.d(this, null, 0L, null, 0L, colorScheme.h, 0.0f, 0.0f, TooltipContent)
}
