package app.network

/**
 * The base URL of the app's server. On a machine where the real server can't be reached, the
 * system property `ee.evralor.security.server` (or the environment variable `SECURITY_SERVER_URL`)
 * points the app at a replacement, for instance `http://127.0.0.1:8080/`; otherwise [default].
 * Retrofit needs the trailing slash, so one is added when missing.
 */
fun serverBaseUrl(default: String): String {
    val url = System.getProperty("ee.evralor.security.server")?.takeIf { it.isNotBlank() }
        ?: System.getenv("SECURITY_SERVER_URL")?.takeIf { it.isNotBlank() }
        ?: return default
    return if (url.endsWith("/")) url else "$url/"
}
