package app.scanresults

import app.files.size.JunkResultResolver as Resolver
import cleaner.CacheAction
import java.util.concurrent.ConcurrentHashMap

class ResultCache {
    val results = ConcurrentHashMap<CacheAction, Resolver>()

    fun getResult(kind: CacheAction): Resolver? {
        return results[kind]
    }

    /**
     * If the update returns null the entry is removed; a kind with no entry is left unchanged.
     */
    fun putResult(kind: CacheAction, result: Resolver) {
        results[kind] = result
    }

    fun updateResult(kind: CacheAction, update: Function1<Resolver, Any?>) {
        results.computeIfPresent(kind) { _, result: Resolver -> update(result) as Resolver? }
    }

    /** Stores a worker's finished scan under its kind, replacing an earlier run's. */
    fun storeTask(kind: CacheAction, task: Resolver) {
        putResult(kind, task)
    }

    fun save(kind: CacheAction, result: Resolver) {
        putResult(kind, result)
    }

    /** The stored result of a kind, or null when none was stored. */
    fun resolve(kind: CacheAction): Resolver? = getResult(kind)
}
