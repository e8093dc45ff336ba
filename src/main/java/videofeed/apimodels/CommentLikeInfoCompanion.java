/*
 * Returns the shared CommentLikeInfoSerializer singleton as CommentLikeInfo's serializer.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class CommentLikeInfoCompanion {
    public final KSerializer<CommentLikeInfo> serializer() {
        return CommentLikeInfoSerializer.INSTANCE;
    }
}
