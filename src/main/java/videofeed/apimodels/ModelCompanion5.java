/*
 * Supplies the CommentLocation serializer by asking CommentLocation's own companion for it.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion5 {
    public final KSerializer<CommentLocation> serializer() {
        return CommentLocation.Companion.serializer();
    }
}
