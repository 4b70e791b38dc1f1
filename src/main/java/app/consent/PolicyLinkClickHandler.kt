/*
 * Reacts to a profile id by looking up two privacy-policy links in the repository, parsing each
 * URL and launching one IO coroutine per link found. kindCode, fixed at construction, chooses
 * which pair of link keys is used and whether each URI goes to OpenPolicyUriTask or UriFetchTask.
 */
package app.consent

import android.net.Uri
import app.breach.terms.UriFetchTask
import app.collections.readonly.ReadonlyLists
import app.legal.LinkRepository
import app.legal.PolicyLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PolicyLinkClickHandler(
    private val repository: LinkRepository,
    private val scope: CoroutineScope,
    private val kindCode: Int
) : Function1<Int, Unit> {
    /**
     * profileId is passed as both of the first two getLinks arguments, and the lookups run on the
     * caller's thread before any coroutine starts.
     */
    override fun invoke(profileId: Int) {
        // Code 0 handles the app and trustlook policies; any other value handles the app and hibp
        // policies.
        when (kindCode) {
            0 -> {
                // A null result skips that link without affecting the other lookup.
                val appPolicy = ReadonlyLists.first(repository.getLinks(profileId, profileId, "app_privacy_policy")) as PolicyLink?
                if (appPolicy != null) {
                    val appPolicyUri = Uri.parse(appPolicy.url)
                    // Each link gets its own launch, so the two sends run independently and invoke
                    // returns without waiting for either of them.
                    scope.launch(Dispatchers.IO) { OpenPolicyUriTask(appPolicyUri) }
                }
                val trustlookPolicy = ReadonlyLists.first(repository.getLinks(profileId, profileId, "trustlook_privacy_policy")) as PolicyLink?
                if (trustlookPolicy != null) {
                    val trustlookUri = Uri.parse(trustlookPolicy.url)
                    scope.launch(Dispatchers.IO) { OpenPolicyUriTask(trustlookUri) }
                }
            }
            else -> {
                val appPolicy = ReadonlyLists.first(repository.getLinks(profileId, profileId, "app_privacy_policy")) as PolicyLink?
                if (appPolicy != null) {
                    val appPolicyUri = Uri.parse(appPolicy.url)
                    // Same pattern as branch 0, but the parsed URI goes to UriFetchTask instead of
                    // an open-URL event.
                    scope.launch(Dispatchers.IO) { UriFetchTask(appPolicyUri) }
                }
                val hibpPolicy = ReadonlyLists.first(repository.getLinks(profileId, profileId, "hibp_privacy_policy")) as PolicyLink?
                if (hibpPolicy != null) {
                    val hibpUri = Uri.parse(hibpPolicy.url)
                    scope.launch(Dispatchers.IO) { UriFetchTask(hibpUri) }
                }
            }
        }
    }
}
