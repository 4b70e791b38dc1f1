/*
 * Returns the shared PendingFeedbackSerializer instance as the KSerializer for PendingFeedback
 * values.
 */
package app.feedback;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer<PendingFeedback> serializer() {
        return PendingFeedbackSerializer.INSTANCE;
    }
}
