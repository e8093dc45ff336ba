/*
 * Supplies the RecTrace serializer, always the shared RecTraceSerializer singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion23 {
    public final KSerializer<RecTrace> serializer() {
        return RecTraceSerializer.INSTANCE;
    }
}
