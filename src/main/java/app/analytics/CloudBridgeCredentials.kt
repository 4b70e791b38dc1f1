/*
 * Immutable holder for a dataset ID, bridge URL and access key.
 */
package app.analytics

data class CloudBridgeCredentials(val datasetID: String, val cloudBridgeURL: String, val accessKey: String)
