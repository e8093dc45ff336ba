/*
 * Supplies the FeedSearchRequest serializer, always the shared FeedSearchRequestSerializer
 * singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion18 {
    public final KSerializer<FeedSearchRequest> serializer() {
        return FeedSearchRequestSerializer.INSTANCE;
    }
}
