/*
 * Supplies the CommentMedia serializer by delegating to CommentMedia's companion.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion8 {
    public final KSerializer<CommentMedia> serializer() {
        return CommentMedia.Companion.serializer();
    }
}
