/*
 * Resolver that holds a hash-to-metadata map and answers every resolve call with 0L.
 */
package media.metadata

import app.files.size.Resolver
import java.util.concurrent.ConcurrentHashMap
import uo.c_2

class FileHashLookup(val hashToFileMap: ConcurrentHashMap<String, ImageMetadata>) : Resolver {
    override fun resolve(c: c_2?): Any {
        return 0L
    }
}
