/*
 * Adds an Accept header asking for JSON to every request when kind is 1, and passes requests of
 * any other kind on unchanged.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the app's server client (kind 1): every call to the server asks for a
 * JSON answer, which is all the Gson converter reads.
 */
class ApiInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (kind != 1) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
