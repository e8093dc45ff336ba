package app.coroutine;

import kotlinx.serialization.KSerializer;

public final class ConceptStateCompanion {
    /**
     * Returns the serializer the plugin makes for FeedPlayData.
     */
    public final KSerializer<FeedPlayData> serializer() {
        return FeedPlayData.Companion.serializer();
    }
}
