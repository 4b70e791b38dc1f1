/*
 * Keeps the suspended state of ThumbnailManager.processImage between resumptions. invokeSuspend
 * marks label and calls processImage again with the owning manager, a null second argument and
 * this object.
 */
package app.continuation2;

import app.thumbnail.ThumbnailManager;

import media.metadata.ImageMetadata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public ThumbnailManager owner;
    public Object result;
    public String key;
    public ImageMetadata config;
    public Object value;
    public int label;
    public final ThumbnailManager owningState;

    public ConfigContinuation(ThumbnailManager thumbnailManager, ContinuationImpl continuation) {
        super(continuation);
        this.owningState = thumbnailManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Here the resumed object goes into value, not result; result is a separate saved field.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ThumbnailManager.processImage(this.owningState, null, this);
    }
}
