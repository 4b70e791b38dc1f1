/*
 * Shows a scanning animation and a status row for the cleaner screens. ScanAnimation loads a
 * Lottie composition from a raw resource and hands it down through animationLocal to
 * CleanerBodyContent. ProcessingStatus draws a white row with a message chosen by the state's
 * type, up to four animated dots and an optional title pushed to the right edge.
 */
package app.scan

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cleaner.ScanState
import cleaner.LoadingState
import cleaner.ProcessingState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ee.evralor.security.R

/**
 * Defaults to null, so readers outside a provider get null and must also handle it while the
 * composition is still loading.
 */
val animationLocal = staticCompositionLocalOf<LottieComposition?> { null }

@Composable
fun ScanAnimation(cleanerState: ScanState, title: String?) {
    // The delegated value is null until the raw resource is parsed, and reading it here recomposes
    // the provider once it loads.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.scanning)
    )
    CompositionLocalProvider(animationLocal provides composition) {
        CleanerBodyContent(
            state = cleanerState,
            title = title
        )
    }
}

@Composable
fun ProcessingStatus(
    state: ScanState,
    title: String?
) {
    // Animate dots for processing indication
    val transition = rememberInfiniteTransition(label = "infinite transition")
    // Runs linearly from 0 to 4 over 2000 ms and restarts, so at 1250 ms into a cycle the value is
    // 2.5.
    val alpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 4f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing
            )
        ),
        label = "dots transition"
    )
    // Status text
    val message = if (state is ProcessingState) {
        // ProcessingState is checked first; a state that is neither type yields an empty string,
        // leaving only the dots and the title visible.
        stringResource(R.string.page_title_processing)
    } else if (state is LoadingState) {
        stringResource(R.string.page_title_scanning)
    } else {
        ""
    }
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = message,
            style = MaterialTheme.typography.displayMedium.copy(color = Color.White)
        )
        for (i in 1..4) {
            // Dot i appears once alpha reaches i, so at 2.5 dots 1 and 2 show, and no dot shows in
            // the first 500 ms of each cycle.
            if (i <= alpha) {
                Text(
                    text = ".",
                    style = MaterialTheme.typography.displayMedium.copy(color = Color.White)
                )
            }
        }
        // The weighted spacer takes all leftover width, so the title sits at the row's right end.
        Spacer(modifier = Modifier.weight(1f))

        // A null title leaves out the text and its padding entirely.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.displayMedium.copy(color = Color.White)
            )
        }
    }
}
