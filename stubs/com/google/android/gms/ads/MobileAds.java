// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0, whose
// classes are in play-services-ads-api, which is not served). No ad is served here: its start. initialize completes at
// once (on the main thread, with no adapters), and the request configuration is kept for the ads to come.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // With no listener this stub returns and starts nothing, while the SDK initializes even
        // when no listener is given.
        if (listener == null) return;
        InitializationStatus status = new InitializationStatus() {
        };
        post(() -> listener.onInitializationComplete(status));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** The version of this stand-in. */
    public static VersionInfo getVersion() {
        // Always 0.0.0 in this stub, not the SDK's own version.
        return new VersionInfo(0, 0, 0);
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
