/*
 * Draws one 32 dp star for position index. The star is filled with the 0xFFFFD700 tint when index
 * is at or below the current rating, and outlined and gray otherwise, so rating 3 fills stars 1 to
 * 3. Its content description is the rate_stars string formatted with index.
 */
package app.feedback

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

@Composable
fun RatingStarIcon(index: Int, ratingState: MutableIntState) {
    val icon = if (index <= ratingState.intValue) Icons.Filled.Star else Icons.Outlined.Star
    val s = stringResource(R.string.rate_stars, index)
    val l = if (index <= ratingState.intValue) Color(0xFFFFD700) else Color.Gray
    Icon(icon, s, Modifier.size(32.dp), tint = l)
}
