/*
 * Returns the kotlinx serializer for PublishResult from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class PublishResultSerializerProvider {
    public KSerializer<PublishResult> serializer() {
        return PublishResult.Companion.serializer();
    }
}
