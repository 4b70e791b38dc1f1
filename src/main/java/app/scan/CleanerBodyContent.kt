/*
 * Draws a 160 dp header band in the primary color and shows ProcessingStatus below it for the
 * given state and title. The band loops a Lottie animation when animationLocal supplies a
 * composition.
 */
package app.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import cleaner.ScanState
import com.airbnb.lottie.compose.LottieConstants

@Composable
fun CleanerBodyContent(
    state: ScanState,
    title: String?,
) {
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.primary)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .background(MaterialTheme.colorScheme.primary)
        ) {
            // The animation is only shown when one has been provided
            val composition = animationLocal.current
            // With a null composition the Box still keeps its 160 dp height, so the status below
            // stays in the same place.
            if (composition != null) {
                // IterateForever keeps the animation looping for as long as this composable stays
                // in composition.
                LottieAnimation(composition, Modifier.fillMaxSize(), iterations = LottieConstants.IterateForever)
            }
        }

        ProcessingStatus(state, title)
    }
}
