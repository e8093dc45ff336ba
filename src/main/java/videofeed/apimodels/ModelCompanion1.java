/*
 * Supplies the FeedDownloadData serializer, always the FeedDownloadDataSerializer singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion1 {
    public final KSerializer<FeedDownloadData> serializer() {
        return FeedDownloadDataSerializer.INSTANCE;
    }
}
