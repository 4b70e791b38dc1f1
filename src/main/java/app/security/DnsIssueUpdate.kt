/*
 * Syncs the PRIVATE_DNS_DISABLED entry of the reporter's issue map with the DNS setting while
 * holding the shared mutex, and emits a new map only when that entry was added or removed.
 */
package app.security

import android.util.Log
import app.network.IssueId
import app.network.SecurityIssue

internal suspend fun SecurityReporter.DnsIssueUpdate(
        privateDnsEnabled: Boolean,
        issueSource: () -> SecurityIssue,
    ): Int {
        mutex.lock()
        return try {
            val currentMap = _issues.value
            var newMap = currentMap

            // Only these two cases change the map; if the entry already matches the setting,
            // nothing happens and the map stays as it is.
            when {
                currentMap.containsKey(IssueId.PRIVATE_DNS_DISABLED) && privateDnsEnabled -> {
                    newMap =
                        currentMap
                            .toMutableMap()
                            .apply { remove(IssueId.PRIVATE_DNS_DISABLED) }
                            .toMap()
                }
                !currentMap.containsKey(IssueId.PRIVATE_DNS_DISABLED) && !privateDnsEnabled -> {
                    // The issue is built and validated only when it is needed; a validation
                    // failure is logged, rethrown and leaves the map untouched.
                    val issue = issueSource()
                    validateIssue(issue)
                    newMap = currentMap + (IssueId.PRIVATE_DNS_DISABLED to issue)
                }
            }

            if (newMap == currentMap) {
                Log.d("SecurityIssueRepo", "No changes in issues map after DNS check")
            } else {
                _issues.emit(newMap)
                Log.d("SecurityIssueRepo", "Emitted new issues map after DNS update")
            }
        } catch (e: Exception) {
            Log.e("SecurityIssueRepo", "Error updating DNS issue", e)
            throw e
        } finally {
            mutex.unlock()
        }
    }
