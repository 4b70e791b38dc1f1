/*
 * Renders one email's breach check as a card row. A weighted column holds the email, a localized
 * status line whose text and color follow the check status, the check time and an optional badge,
 * and a trailing chevron appears when a details handler is given. The receiver is ColumnScope, so
 * the card can only be placed inside a Column. The Typography is passed in rather than read from
 * MaterialTheme.
 */
package app.breach

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badge.StatusBadge
import app.theme.AppColors
import breach.BreachStatus
import breach.EmailWithBreaches
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ColumnScope.BreachCard(
    onDetailsClick: (() -> Unit)?,
    breachResult: EmailWithBreaches,
    theme: Typography,
    showDetailsButton: Boolean,
) {
    Row(
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width left after the 24 dp icon, so long emails
        // wrap instead of pushing the chevron off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val emailCheckResult = breachResult.emailCheckResult
            Text(text = emailCheckResult.email, style = theme.headlineSmall)
            Spacer(Modifier.height(8.dp))
            // status is a val assigned in every branch; because the when is exhaustive over
            // BreachStatus, a new status constant needs a branch here or the code won't compile.
            val status: String
            val statusColor = when (emailCheckResult.status) {
                BreachStatus.PROCESSING -> {
                    status =
                        stringResource(ee.evralor.security.R.string.processing)
                    MaterialTheme.colorScheme.secondary
                }

                // The count argument is breaches.size, so three stored breaches format
                // breaches_found with 3, in the error color.
                BreachStatus.COMPLETED -> {
                    status = stringResource(
                        ee.evralor.security.R.string.breaches_found,
                        breachResult.breaches.size,
                    )
                    MaterialTheme.colorScheme.error
                }

                BreachStatus.NO_BREACHES -> {
                    status = stringResource(
                        ee.evralor.security.R.string.no_breaches_found,
                    )
                    MaterialTheme.colorScheme.primary
                }

                // FAILED shares the error color with COMPLETED; only the text tells them apart.
                BreachStatus.FAILED -> {
                    status = stringResource(
                        ee.evralor.security.R.string.failed_to_check_breaches,
                    )
                    MaterialTheme.colorScheme.error
                }
            }
            Text(
                text = status,
                color = statusColor,
                style = theme.bodyMedium,
            )
            Spacer(Modifier.height(4.dp))
            // checkDate is read as epoch milliseconds and shown in the device locale and time
            // zone, so 0L prints 01/01/1970 00:00:00 in UTC. A new SimpleDateFormat is built on
            // every recomposition.
            Text(
                text = stringResource(
                    ee.evralor.security.R.string.checked_on,
                    SimpleDateFormat(
                        "dd/MM/yyyy HH:mm:ss",
                        Locale.getDefault(),
                    ).format(Date(emailCheckResult.checkDate)),
                ),
                style = theme.bodyMedium,
            )
            if (showDetailsButton) {
                StatusBadge()
            }
        }
        if (onDetailsClick != null) {
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = stringResource(
                    ee.evralor.security.R.string.navigate_to_details,
                ),
                modifier = Modifier.size(24.dp),
                tint = AppColors.colorContainer,
            )
        }
    }
}
