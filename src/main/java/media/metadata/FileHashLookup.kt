package media.metadata

import app.files.size.Resolver
import java.util.concurrent.ConcurrentHashMap

class FileHashLookup(val hashToFileMap: ConcurrentHashMap<String, ImageMetadata>) : Resolver {
    /**
     * Resolves to 0L whatever the hash map holds.
     */
    override suspend fun resolve(): Any {
        return 0L
    }
}
