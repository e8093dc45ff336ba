/*
 * Gives callers the KSerializer for PublishVideoNavParams by delegating to that class's own
 * companion.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer<PublishVideoNavParams> serializer() {
        return PublishVideoNavParams.Companion.serializer();
    }
}
