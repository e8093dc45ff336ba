/*
 * Returns the kotlinx serializer for PublishRelated, taken from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class PublishRelatedSerializerProvider {
    public KSerializer<PublishRelated> serializer() {
        return PublishRelated.Companion.serializer();
    }
}
