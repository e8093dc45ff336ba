/*
 * Supplies the CommentContentAddition serializer by delegating to that class's own companion.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion4 {
    public final KSerializer<CommentContentAddition> serializer() {
        return CommentContentAddition.Companion.serializer();
    }
}
