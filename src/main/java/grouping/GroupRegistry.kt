/*
 * Collects image groups and a running byte total. Writers change both under this registry's lock,
 * and readers take copies under that same lock.
 */
package grouping

import media.metadata.ImageMetadata

/**
 * The groups of similar images DuplicateFinder builds, and the total size of the files in them.
 * DuplicateFinder adds to [sets] and calls [register] once for each file new to a group, holding
 * the lock on this registry.
 */
class GroupRegistry {
    /**
     * This list is public and mutable, so every writer must hold the lock that similarPictures
     * reads under.
     */
    val sets: MutableList<MutableSet<ImageMetadata>> = mutableListOf()

    /** Bytes of every registered file: what cleaning the groups could free. */
    var totalSize: Double = 0.0
        private set

    fun register(image: ImageMetadata) {
        // Sizes are summed as a Double, so files of 1500 and 2500 bytes give 4000.0.
        totalSize += image.sizeBytes
    }

    /** The groups found so far, copied so that a running comparison can go on adding. */
    val similarPictures: List<Set<ImageMetadata>>
        get() = synchronized(this) { sets.map { it.toSet() } }
}
