/*
 * Supplies the CommentRelatedDetail serializer, always the shared CommentRelatedDetailSerializer
 * singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion14 {
    public final KSerializer<CommentRelatedDetail> serializer() {
        return CommentRelatedDetailSerializer.INSTANCE;
    }
}
