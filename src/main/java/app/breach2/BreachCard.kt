/*
 * Builds the column content for one breach card: a header row with the title, an optional domain,
 * an optional remote logo and an expand arrow, then, while the caller's expanded state is true,
 * the breach date, the description as plain text and a list of exposed data classes. The state is
 * read inside the returned lambda, so changing expanded.value recomposes the card with or without
 * its details, but nothing here ever changes that state.
 */
package app.breach2

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import breach.BreachEntity
import ee.evralor.security.R

/**
 * Returns a ColumnScope content lambda instead of drawing directly, so every composable call
 * happens only when a column container runs it.
 */
fun BreachCard(
  breach: BreachEntity,
  typography: Typography,
  expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
  Column(
    modifier = Modifier.padding(16.dp),
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the text all the width the logo and arrow leave, so a long title wraps
      // instead of pushing them off the row.
      Box(
        modifier = Modifier.weight(1f).fillMaxWidth(),
      ) {
        Column(
          horizontalAlignment = Alignment.Start,
        ) {
          Text(
            text = breach.title ?: stringResource(R.string.unknown),
            maxLines = 3,
            style = typography.headlineSmall,
          )
          breach.domain?.let { domain ->
            Text(
              text = domain,
              style = typography.bodyMedium,
            )
          }
        }
      }
      // The logo tile only appears for a non-null logoPath: 64 dp minus 4 dp padding per side
      // leaves 56 dp, in which the 52 dp image is centred.
      breach.logoPath?.let { it ->
        Column(
          modifier = Modifier
            .size(64.dp)
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
            .padding(4.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Image(
            painter = rememberAsyncImagePainter(it),
            contentDescription = stringResource(R.string.logo),
            modifier = Modifier.size(52.dp),
          )
        }
      }

      // Arrow and description both follow expanded.value; the icon has no click handler, so taps
      // must be handled by whatever wraps this content.
      Icon(
        imageVector = if (expanded.value) Icons.Default.ArrowDropDown else Icons.Default.ArrowDropUp,
        contentDescription = if (expanded.value) {
          stringResource(R.string.expand)
        } else {
          stringResource(R.string.collapse)
        },
        tint = MaterialTheme.colorScheme.primary,
      )
    }
    if (expanded.value) {
      Spacer(modifier = Modifier.height(8.dp))

      // Read once here because the loop below looks resources up by name at runtime, which needs a
      // Context rather than a compile-time id.
      val context = LocalContext.current

      breach.breachDate?.let { date ->
        Text(
          text = stringResource(R.string.breach_date, date),
          modifier = Modifier.padding(bottom = 12.dp),
          style = typography.bodyMedium,
        )
      }

      // The markup is parsed and toString keeps only the characters, so tags, links and styling
      // are all dropped.
      breach.description?.let { description ->
        Text(
          text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT).toString(),
          style = typography.bodyMedium,
        )
      }

      // A null field skips the whole section, bold heading included; the spaces that split leaves
      // are trimmed per item.
      val dataClasses = breach.dataClasses?.split(",")
      dataClasses?.let {
        val dataClassesText = buildAnnotatedString {
          withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.data_exposed) + " ")
          }
          // For example "Email addresses, Passwords" gives keys email_addresses and passwords, and
          // each item is shown translated when a string resource with that name exists.
          it.forEachIndexed { index, dataClass ->
            val trimmed = dataClass.trim()
            // Uses a localized string resource named after the data class when one exists
            val key = trimmed.lowercase().replace(" ", "_")
            val resId = context.resources.getIdentifier(
              key,
              "string",
              context.packageName,
            )
            // getIdentifier returns 0 when nothing matches, so unknown classes show their trimmed
            // text.
            val label = if (resId != 0) context.getString(resId) else trimmed
            append(label)
            // With two items only index 0 gets a separator.
            if (index < it.size - 1) append(", ")
          }
        }
        Text(
          text = dataClassesText,
          modifier = Modifier.padding(top = 12.dp),
          style = typography.bodyMedium,
        )
      }
    }
  }
}
