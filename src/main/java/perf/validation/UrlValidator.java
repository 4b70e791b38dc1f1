/*
 * Validates a recorded HTTP request in a fixed order, and the first failing check logs and returns
 * false. The URL must parse as a URI. If the app defines an allowed-domains array, the host must
 * match it. Scheme, port, method, payload sizes, times and response code must then pass range
 * checks. The domain list is read from resources once and kept in the static SharedHelpers.names
 * field.
 */
package perf.validation;

import android.content.Context;
import android.content.res.Resources;

import app.core2.Logger;
import app.util.SharedHelpers;

import java.net.URI;

import metrics.HttpMethod;
import metrics.HttpRequest;

public final class UrlValidator extends Validator {
    public static final Logger logger = Logger.getInstance();
    public final Context context;
    public final HttpRequest request;

    public UrlValidator(HttpRequest httpRequest, Context context) {
        this.context = context;
        this.request = httpRequest;
    }

    @Override
    public final boolean isValid() {
        HttpRequest httpRequest = this.request;
        String requestUrl = httpRequest.getUrl();
        // A null, empty or whitespace-only URL is rejected before any parsing.
        boolean isEmpty = requestUrl == null ? true : requestUrl.trim().isEmpty();
        Logger logger2 = logger;
        if (isEmpty) {
            logger2.logFailure();
            return false;
        }
        String url = httpRequest.getUrl();
        URI uri;
        if (url != null) {
            try {
                // URI.create throws IllegalArgumentException for malformed syntax, such as a raw
                // space in the path. That case is logged with its message and treated as having no
                // URI.
                uri = URI.create(url);
            } catch (IllegalArgumentException | IllegalStateException e) {
                logger2.logFailure("getResultUrl throws exception %s", e.getMessage());
                uri = null;
            }
        } else {
            uri = null;
        }
        if (uri == null) {
            logger2.logFailure();
            return false;
        }
        Context context = this.context;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the app has no such array. The domain check is then skipped
        // and any host passes it.
        int identifier = resources.getIdentifier(
                "firebase_performance_whitelisted_domains",
                "array", context.getPackageName()
        );
        if (identifier != 0) {
            Logger.getInstance().ensureInitialized();
            // The array is loaded only on the first call that finds the resource, and every later
            // call reuses it.
            if (SharedHelpers.names == null) {
                SharedHelpers.names = resources.getStringArray(identifier);
            }
            String host = uri.getHost();
            // A null host skips the domain check here but still fails the host check below.
            if (host != null) {
                String[] domains = SharedHelpers.names;
                int length = domains.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        uri.toString();
                        logger2.logFailure();
                        return false;
                    }
                    // Matching is by substring. With "example.com" listed, the host
                    // "api.example.com" passes, as does any other host that contains that text.
                    if (host.contains(domains[i])) {
                        break;
                    }
                    i++;
                }
            }
        }
        String host2 = uri.getHost();
        // The host must be non-blank and at most 255 characters; otherwise the final failure at
        // the end applies.
        if (host2 != null && !host2.trim().isEmpty() && host2.length() <= 255) {
            String scheme = uri.getScheme();
            if (scheme == null || (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))) {
                logger2.logFailure();
                return false;
            }
            if (uri.getUserInfo() != null) {
                logger2.logFailure();
                return false;
            }
            int port = uri.getPort();
            if (port != -1 && port <= 0) {
                logger2.logFailure();
                return false;
            }
            // A request without a method, or with HTTP_METHOD_UNKNOWN, is rejected.
            HttpMethod httpMethod = httpRequest.hasHttpMethod() ? httpRequest.getHttpMethod() : null;
            if (httpMethod == null || httpMethod == HttpMethod.HTTP_METHOD_UNKNOWN) {
                httpRequest.getHttpMethod().toString();
                logger2.logFailure();
                return false;
            }
            // A request payload, when present, must be at least 1 byte, while a response payload
            // may be 0. Request time and the two time-to-response values only need to be
            // non-negative. A response time is required and must be above 0.
            if (httpRequest.hasRequestPayload() && httpRequest.getRequestPayloadSize() <= 0) {
                logger2.logFailure();
                return false;
            }
            if (httpRequest.hasResponsePayload() && httpRequest.getResponsePayloadSize() < 0) {
                logger2.logFailure();
                return false;
            }
            if (httpRequest.hasRequestTime() && httpRequest.getRequestTime() < 0) {
                logger2.logFailure();
                return false;
            }
            if (!httpRequest.hasResponseTime() || httpRequest.getResponseTime() <= 0) {
                logger2.logFailure();
                return false;
            }
            if (httpRequest.hasTimeToResponseInitiated() && httpRequest.getTimeToResponseInitiated() < 0) {
                logger2.logFailure();
                return false;
            }
            if (httpRequest.hasTimeToResponseCompleted() && httpRequest.getTimeToResponseCompleted() < 0) {
                logger2.logFailure();
                return false;
            }
            // Passing needs both a positive response code and a request time; missing either one
            // fails. The request payload stays optional, as checked above.
            if (httpRequest.hasResponseCode() && httpRequest.getResponseCode() > 0) {
                if (httpRequest.hasRequestTime()) {
                    return true;
                }
                logger2.logFailure();
                return false;
            }
            logger2.logFailure();
            return false;
        }
        logger2.logFailure();
        return false;
    }
}
