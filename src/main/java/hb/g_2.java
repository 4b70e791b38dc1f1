/*
 * A static holder for one JSON object, shared process-wide and null until set.
 */
package hb;

import org.json.JSONObject;

/**
 * The GDPR consent last handed to InMobi (GdprConsentCoroutine), kept for an SDK that is
 * initialised later.
 */
public final class g_2 {
    public static JSONObject a;

    private g_2() {
    }
}
