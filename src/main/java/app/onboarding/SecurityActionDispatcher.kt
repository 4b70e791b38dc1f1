/*
 * Maps an index to one action over two untyped arguments. Most indexes treat the first argument as
 * a Composer and call a composable screen with changed flags from updateChangedFlags. Indexes 2
 * and 3 instead start a scan on a CloudScanClient, and index 5 joins strings. The index is fixed
 * at construction, so each instance always does the same thing.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.paywall2.SubscriptionOptionsKt
import app.ui2.SecurityScreens
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.cloudscan.CloudScanListener

class SecurityActionDispatcher(
    @JvmField val index: Int,
) : (Any?, Any?) -> Any? {

    // The first argument is ignored.
    constructor(unused: Int, index: Int) : this(index)

    /**
     * Returns Unit for every index except 5, which returns the joined string.
     */
    override fun invoke(
        receiver: Any?,
        composer: Any?,
    ): Any {
        // Indexes 0 to 10 have their own branch; every other value, negatives included, falls to
        // SecurityContent.
        when (index) {
            0 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                // Changed flags come from updateChangedFlags(1), not from the second argument,
                // which must still be an Int or the cast throws.
                ConsentDialogFactory.invoke(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }

            1 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                android.support.v4.media.session.c_2.c(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }

            // The listener comes first and the client second; a wrong type in either throws
            // ClassCastException.
            2 -> {
                (receiver as CloudScanListener)
                (composer as CloudScanClient).startComprehensiveScan(receiver)
                return Unit
            }

            // Same argument roles as index 2, but starts a quick scan.
            3 -> {
                (receiver as CloudScanListener)
                (composer as CloudScanClient).startQuickScan(receiver)
                return Unit
            }

            4 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                AvResultScreen(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }

            5 -> {
                (receiver as String)
                // Appends the second argument to a comma-separated string: ("", 3) gives "3" and
                // ("3", 4) gives "3, 4", so repeated calls can build a list.
                return if (receiver.isEmpty()) composer.toString() else "$receiver, $composer"
            }

            6 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                ScanContent.Content(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }

            7 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                // Only this branch passes 7 rather than 1 to updateChangedFlags.
                PaywallUi.Paywall(
                    updateChangedFlags(7),
                    c,
                )
                return Unit
            }

            8 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                PaywallUi.PaywallContent(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }

            9 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                SubscriptionOptionsKt.SubscriptionOptions(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }

            10 -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                SecurityScreens.SecurityScreen(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }

            else -> {
                val c = receiver as Composer
                (composer as Int).toInt()
                SecurityScreens.SecurityContent(
                    updateChangedFlags(1),
                    c,
                )
                return Unit
            }
        }
    }
}
