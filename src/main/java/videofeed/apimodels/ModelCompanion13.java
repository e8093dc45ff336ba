/*
 * Supplies the CommentFeedListRequest serializer by delegating to that class's own companion.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion13 {
    public final KSerializer<CommentFeedListRequest> serializer() {
        return CommentFeedListRequest.Companion.serializer();
    }
}
