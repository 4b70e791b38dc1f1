/*
 * Immutable pair of an installation ID and an auth token, compared by both values.
 */
package firebase.installations

class FirebaseInstallationId(val fid: String?, val authToken: String?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FirebaseInstallationId) return false
		if (fid != other.fid) return false
		return if (authToken != other.authToken) false else true
	}
	override fun hashCode(): Int {
		// Combines both hashes, so equal pairs always hash alike.
		var result: Int = fid.hashCode() * 31
		return result + authToken.hashCode()
	}
	override fun toString(): String {
		return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
	}
}
