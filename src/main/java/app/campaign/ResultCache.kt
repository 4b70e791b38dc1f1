package app.campaign

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ResultCache {
    @JvmField
    val cache = ConcurrentHashMap<Any, Any>()

    /**
     * Runs the lookup for [key] on the default dispatcher.
     */
    suspend fun fetch(timeoutMillis: Long, key: String): String =
        withContext(Dispatchers.Default) { CurrencyFormatter(key, timeoutMillis, null).invokeSuspend(Unit) as String }
}
