/*
 * Identifies a network by id and a set of types. Equality and hashing use only those two, so
 * fingerprints taken at different times compare equal.
 */
package app.network

data class NetworkFingerprint(
    val id: String,
    val types: Set<*>,
) {
    /**
     * Set when the object is built; equals, hashCode and toString all leave it out.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkFingerprint) return false
        return types == other.types && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + types.hashCode()
    }

    override fun toString(): String {
        return "NetworkFingerprint(types=$types, id=$id)"
    }

    companion object
}
