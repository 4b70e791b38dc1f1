package app.scanresults

import app.files.size.Resolver
import cleaner.CacheAction
import java.util.concurrent.ConcurrentHashMap

class ResultCache {
    private val results = ConcurrentHashMap<CacheAction, Resolver>()

    fun getResult(kind: CacheAction): Resolver? {
        return results[kind]
    }

    /**
     * If the update returns null the entry is removed; a kind with no entry is left unchanged.
     */
    fun putResult(kind: CacheAction, result: Resolver) {
        results[kind] = result
    }

    fun updateResult(kind: CacheAction, update: Function1<Resolver, Resolver?>) {
        results.computeIfPresent(kind) { _, result: Resolver -> update(result) }
    }
}
