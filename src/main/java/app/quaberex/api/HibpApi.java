/*
 * Declares three Retrofit endpoints for breach checks, each a suspend-style method that takes a
 * Continuation and returns Object. Two send a request body with POST, and the third sends its
 * token as a query parameter on a GET.
 */
package app.quaberex.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ee.evralor.security.features.hibp.network.model.EmailBreachRequest;
import ee.evralor.security.features.hibp.network.model.UpdateEmailRequest;
import ee.evralor.security.service.network.model.ServerResponse;
import ee.evralor.security.service.network.model.ServerResponseString;

import kotlin.coroutines.Continuation;

public interface HibpApi {
    /**
     * The string goes into the URL as the dataToken query parameter, for example
     * hibp/check-data-token?dataToken=abc.
     */
    @GET("hibp/check-data-token")
    Object checkDataToken(@Query("dataToken") String str, Continuation<? super ServerResponse> continuation);

    @POST("hibp/check-email")
    Object checkEmail(@retrofit2.http.Body EmailBreachRequest emailBreachRequest, Continuation<? super ServerResponse> continuation);

    @POST("hibp-rtp/update-emails")
    Object updateEmails(@retrofit2.http.Body UpdateEmailRequest updateEmailRequest, Continuation<? super ServerResponseString> continuation);
}
