/*
 * Returns the shared OnboardVideoPromptsDataSerializer singleton as the serializer for
 * OnboardVideoPromptsData.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class OnboardVideoPromptsDataSerializerProvider {
    public KSerializer<OnboardVideoPromptsData> serializer() {
        return OnboardVideoPromptsDataSerializer.INSTANCE;
    }
}
