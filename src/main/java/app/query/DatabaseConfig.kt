/*
 * Holds the context, database name, callback and the read-only and in-memory flags given at
 * construction, unchanged afterward.
 */
package app.query

import android.content.Context
import paywall.PaywallViewModel

class DatabaseConfig(val context: Context?, val databaseName: String?, val callback: PaywallViewModel, readOnly: Boolean, inMemory: Boolean) {

    val readOnly: Boolean
    val inMemory: Boolean

    init {
        this.readOnly = readOnly
        this.inMemory = inMemory
    }
}
