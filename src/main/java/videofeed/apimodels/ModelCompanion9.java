/*
 * Supplies the CommentDetail serializer, always the CommentDetailSerializer singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion9 {
    public final KSerializer<CommentDetail> serializer() {
        return CommentDetailSerializer.INSTANCE;
    }
}
