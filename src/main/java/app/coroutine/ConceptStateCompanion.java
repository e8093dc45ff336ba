package app.coroutine;

import kotlinx.serialization.KSerializer;

public final class ConceptStateCompanion {
    /**
     * Returns the shared FeedPlayDataSerializer instance; no serializer is built per call.
     */
    public final KSerializer<FeedPlayData> serializer() {
        return FeedPlayDataSerializer.INSTANCE;
    }
}
