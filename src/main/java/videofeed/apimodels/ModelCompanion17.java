/*
 * Supplies the CommentReplyListRequest serializer by delegating to that class's own companion.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion17 {
    public final KSerializer<CommentReplyListRequest> serializer() {
        return CommentReplyListRequest.Companion.serializer();
    }
}
