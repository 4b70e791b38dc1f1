/*
 * Draws a tappable sort control: a rounded, dark-gray-bordered box holding a sort icon, the
 * current sort label and a down arrow. It keeps no state; tapping anywhere in the box only calls
 * the expanded callback, leaving the caller to open any menu.
 */
package app.ui.sort

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R
import app.theme2.ColorTokens

@Composable
fun SortDropdown(sortBy: String, expanded: () -> Unit) {
    // Modifier order matters: the outer 10dp padding comes before border and clickable, so that
    // margin lies outside both the outline and the tap area.
    Box(
        modifier = Modifier.padding(10.dp).border(1.dp, Color.DarkGray, RoundedCornerShape(15.dp))
            .clickable(onClick = expanded)
    ) {
        Row(
            modifier = Modifier.padding(10.dp, 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.ic_sort), "", Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            // colorOutline is turned into a ULong and passed to Color's packed-value constructor,
            // so it must hold a packed Compose color.
            Text(sortBy, style = MaterialTheme.typography.labelLarge.copy(color = Color(ColorTokens.colorOutline.toULong())))
            Spacer(Modifier.width(8.dp))
            // The arrow tint is fixed black, independent of the theme.
            Icon(Icons.Filled.KeyboardArrowDown, null, Modifier.size(24.dp), tint = Color.Black)
        }
    }
}
