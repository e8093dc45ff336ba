/*
 * Supplies the CommentReplyRequest serializer by asking CommentReplyRequest's own companion for
 * it.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion19 {
    public final KSerializer<CommentReplyRequest> serializer() {
        return CommentReplyRequest.Companion.serializer();
    }
}
