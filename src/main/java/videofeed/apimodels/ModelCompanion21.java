/*
 * Supplies the CommentIdRequest serializer by asking CommentIdRequest's own companion for it.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion21 {
    public final KSerializer<CommentIdRequest> serializer() {
        return CommentIdRequest.Companion.serializer();
    }
}
