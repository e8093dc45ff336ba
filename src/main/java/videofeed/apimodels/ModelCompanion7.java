/*
 * Supplies the CommentCreateRequest serializer by delegating to that class's own companion.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion7 {
    public final KSerializer<CommentCreateRequest> serializer() {
        return CommentCreateRequest.Companion.serializer();
    }
}
