/*
 * Returns the FeedPlayEventData serializer by delegating to FeedPlayEventData.Companion.
 */
package app.coroutine;

import kotlinx.serialization.KSerializer;

public final class ConceptInfoCompanion {
    public final KSerializer<FeedPlayEventData> serializer() {
        return FeedPlayEventData.Companion.serializer();
    }
}
