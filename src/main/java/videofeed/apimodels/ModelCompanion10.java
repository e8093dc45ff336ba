/*
 * Supplies the FeedRecommendRequest serializer, always the shared FeedRecommendRequestSerializer
 * singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion10 {
    public final KSerializer<FeedRecommendRequest> serializer() {
        return FeedRecommendRequestSerializer.INSTANCE;
    }
}
