/*
 * Supplies the FeedVideoContent serializer by asking FeedVideoContent's own companion for it.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion20 {
    public final KSerializer<FeedVideoContent> serializer() {
        return FeedVideoContent.Companion.serializer();
    }
}
