/*
 * Returns the kotlinx serializer for RelatedContent, taken from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class RelatedContentSerializerProvider {
    public KSerializer<RelatedContent> serializer() {
        return RelatedContent.Companion.serializer();
    }
}
