/*
 * Supplies the FeedSearchData serializer, always the FeedSearchDataSerializer singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion15 {
    public final KSerializer<FeedSearchData> serializer() {
        return FeedSearchDataSerializer.INSTANCE;
    }
}
