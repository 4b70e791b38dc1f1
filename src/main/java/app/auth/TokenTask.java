/*
 * A Callable whose field tag picks one of three jobs, with owner and input cast to the types that
 * job needs. Tag 0 turns a CodecInfo value into a debugToken JSON body and passes it through the
 * TokenProvider. Tag 2, and any unknown tag, does the same with a playIntegrityToken. Tag 1 runs a
 * nested callable, stores its result and releases a latch. A mismatched tag and owner fail with
 * ClassCastException when call runs.
 */
package app.auth;

import app.query.QueryBuilder;

import com.facebook.s_2;

import ff.d_2;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import app.util6.k_2;

public final class TokenTask implements Callable {
    public final int field;
    public final Object owner;
    public final Object input;

    public TokenTask(Object data, int task, Object func) {
        field = task;
        owner = data;
        input = func;
    }

    @Override
    public final Object call() throws IOException, JSONException, k_2 {
        switch (field) {
            case 0:
                TokenProvider provider = (TokenProvider) owner;
                // The getClass calls throw NullPointerException on a null owner or input before
                // any JSON is built.
                provider.getClass();
                CodecInfo request = (CodecInfo) input;
                JSONObject content = new JSONObject();
                content.put("debugToken", request.value);
                // The body is UTF-8 JSON such as {"debugToken":"…"}. It is passed on with 2 and
                // the shared tokenCache, and that call's result becomes this call's result.
                return provider.lifecycleOwner.e(content.toString().getBytes("UTF-8"), 2, provider.tokenCache);
            case 1:
                a4.b t = (a4.b) owner;
                CountDownLatch latch = (CountDownLatch) t.c;
                s_2 receiver = (s_2) input;
                try {
                    t.b_3 = receiver.call();
                } finally {
                    if (latch != null) {
                        latch.countDown();
                    }
                }
                return null;
            case 2:
            // Tag 2 shares the default branch, so an unknown tag is also sent as an integrity
            // request.
            default:
                d_2 integrityProvider = (d_2) owner;
                integrityProvider.getClass();
                QueryBuilder request2 = (QueryBuilder) input;
                request2.getClass();
                JSONObject content2 = new JSONObject();
                content2.put("playIntegrityToken", request2.productType);
                // Same path as tag 0, but with the key playIntegrityToken and 3 instead of 2.
                return integrityProvider.c.e(content2.toString().getBytes("UTF-8"), 3, integrityProvider.f);
        }
    }
}
