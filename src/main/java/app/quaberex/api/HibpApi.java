package app.quaberex.api;

import br.f_2;
import br.o_2;
import br.t_2;

import ee.evralor.security.features.hibp.network.model.EmailBreachRequest;
import ee.evralor.security.features.hibp.network.model.UpdateEmailRequest;
import ee.evralor.security.service.network.model.ServerResponse;
import ee.evralor.security.service.network.model.ServerResponseString;

import kotlin.coroutines.Continuation;

/**
 * Paths are relative. Each call returns its response through the continuation passed as the last
 * parameter.
 */
public interface HibpApi {
    /**
     * The token is sent as the dataToken parameter, not in a request body.
     */
    @f_2("hibp/check-data-token")
    Object checkDataToken(@t_2("dataToken") String str, Continuation<? super ServerResponse> continuation);

    @o_2("hibp/check-email")
    Object checkEmail(@br.a_2 EmailBreachRequest emailBreachRequest, Continuation<? super ServerResponse> continuation);

    @o_2("hibp-rtp/update-emails")
    Object updateEmails(@br.a_2 UpdateEmailRequest updateEmailRequest, Continuation<? super ServerResponseString> continuation);
}
