/*
 * Builds the dashboard's security section: a banner ad, then three security cards, two in the
 * first row and one in the second. The caller owns all state and passes in a badge count and a
 * press callback for each card. Each card forwards these unchanged to DashboardSecurityCard, along
 * with its title, subtitle, icon and a fixed screen description string.
 */
package app.dashboard2

import app.ads.AdPurpose
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util5.CommonUtils.Companion.BannerAd
import app.dashboard2.DashboardSecurityCard
import ee.evralor.security.R

/**
 * The parameter order does not follow the card order: selbeRix goes with the phone-infection card,
 * checkBreaches with the identity card and networkSecurity with the connection card.
 */
@Composable
fun DashboardSecurityCards(
    checkBreachesBadgeCount: Int,
    networkSecurityBadgeCount: Int,
    selbeRixBadgeCount: Int,
    onSelbeRixPressed: () -> Unit,
    onNetworkSecurityPressed: () -> Unit,
    onCheckBreachesPressed: () -> Unit
) {
    Column {
        // The ad comes first in the Column, so it sits above every card and pushes them down by
        // its own height.
        BannerAd(
            labelResId = R.string.ad_banner_dashboard_security_id,
            adTag = AdPurpose.DASHBOARD_SECURITY,
            formatKey = "dashboard_ad_format",
            sizeKey = "dashboard_ad_size",
            modifier = Modifier.fillMaxWidth()
        )

        // First row: malware scan and breach check side by side
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both cards take weight(1f), so they split the width left after the 16dp spacer
            // equally; on a 360dp-wide row each gets (360 - 16) / 2 = 172dp.
            DashboardSecurityCard(
                title = stringResource(R.string.is_my_phone_infected),
                subtitle = stringResource(R.string.protect_your_phone_from_malware_and_viruses),
                modifier = Modifier.weight(1f),
                onPressed = onSelbeRixPressed,
                icon = { Icon(Icons.Filled.Security, contentDescription = null) },
                screenDescription = "Security Scan - Dashboard",
                badgeCount = selbeRixBadgeCount
            )
            Spacer(Modifier.width(16.dp))
            DashboardSecurityCard(
                title = stringResource(R.string.is_my_identity_safe),
                subtitle = stringResource(R.string.check_if_your_email_has_been_compromised),
                modifier = Modifier.weight(1f),
                onPressed = onCheckBreachesPressed,
                icon = { Icon(Icons.Filled.Person, contentDescription = null) },
                screenDescription = "Breach Check - Dashboard",
                badgeCount = checkBreachesBadgeCount
            )
        }

        // With weight(1f), the single card takes the row's remaining width instead of its content
        // width.
        Row {
            DashboardSecurityCard(
                title = stringResource(R.string.is_my_connection_safe),
                subtitle = stringResource(R.string.check_if_your_connection_is_secure),
                modifier = Modifier.weight(1f),
                onPressed = onNetworkSecurityPressed,
                icon = { Icon(Icons.Filled.Wifi, contentDescription = null) },
                screenDescription = "Network Security - Dashboard",
                badgeCount = networkSecurityBadgeCount
            )
        }
    }
}
