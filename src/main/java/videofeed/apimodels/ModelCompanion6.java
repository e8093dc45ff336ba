/*
 * Supplies the FeedRecommendData serializer by asking FeedRecommendData's own companion for it.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion6 {
    public final KSerializer<FeedRecommendData> serializer() {
        return FeedRecommendData.Companion.serializer();
    }
}
