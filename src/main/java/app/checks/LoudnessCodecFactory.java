/*
 * Creates loudness codec controllers for an audio session. The two factory methods differ only in
 * the executor and the kind of callback they pass to the platform.
 */
package app.checks;

import android.media.LoudnessCodecController;

import com.google.android.gms.internal.ads.fj_2;
import com.google.android.gms.internal.ads.po_2;

import audio.LoudnessListener;
import executors.SharedExecutor;

public abstract class LoudnessCodecFactory {

    public static LoudnessCodecController createLoudnessCodecForCallback(int audioSessionId, po_2 callback) {
        // LoudnessCodecController.create is a platform API from API 35, so callers must be on that
        // level or higher.
        return LoudnessCodecController.create(audioSessionId, fj_2.INSTANCE, callback);
    }

    public static LoudnessCodecController createLoudnessCodecForListener(int audioSessionId, LoudnessListener listener) {
        // Here callbacks go through SharedExecutor.INSTANCE, not the executor used by the other
        // factory.
        return LoudnessCodecController.create(audioSessionId, SharedExecutor.INSTANCE, listener);
    }
}
