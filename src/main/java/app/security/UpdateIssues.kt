/*
 * Replaces the whole issue map with a transform of the current issues, holding the shared mutex
 * throughout. The transform's output is capped at 100 issues, each issue is validated, and the
 * list is keyed by issueId before it is compared with the current map. Any failure is logged and
 * rethrown without emitting, and the mutex is released in every case.
 */
package app.security

import android.util.Log
import app.network.SecurityIssue

internal suspend fun SecurityReporter.UpdateIssues(
        transform: (List<SecurityIssue>) -> List<SecurityIssue>
    ): Any {
        mutex.lock()
        try {
            val currentMap = _issues.value
            val currentList = currentMap.values.toList()
            val newIssues = transform(currentList)

            // The cap is checked on the list before keying, so issues with a duplicate issueId
            // still count toward the 100.
            if (newIssues.size > 100) {
                throw IllegalArgumentException(
                    "Issues list exceeds maximum size of 100"
                )
            }
            newIssues.forEach { issue -> validateIssue(issue) }

            // If two issues share an issueId, the later one in the list wins.
            val newMap = newIssues.associateBy { it.issueId }

            // Skip update if the map hasn't changed
            if (newMap == currentMap) {
                if (currentMap.size != newMap.size) {
                    return Log.d(
                        "SecurityIssueRepo",
                        "Map sizes differ: current=${currentMap.size}, new=${newMap.size}"
                    )
                }

                // Check individual entries; differences are not reported
                for ((key, newIssue) in newMap) {
                    val currentIssue = currentMap[key]
                    if (currentIssue != newIssue) {
                    }
                }
                return Unit
            }

            // Update the StateFlow with the new map
            _issues.emit(newMap)
            return Log.d("SecurityIssueRepo", "Emitted new issues map to _issues StateFlow")
        } catch (e: Exception) {
            Log.e("SecurityIssueRepo", "Error updating issues", e)
            throw e
        } finally {
            mutex.unlock()
        }
    }
