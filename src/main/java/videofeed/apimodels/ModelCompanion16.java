/*
 * Supplies the CommentFeedRecommendData serializer, always the shared
 * CommentFeedRecommendDataSerializer singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion16 {
    public final KSerializer<CommentFeedRecommendData> serializer() {
        return CommentFeedRecommendDataSerializer.INSTANCE;
    }
}
