/*
 * Returns the shared OnboardVideoPromptsRequestSerializer singleton as the serializer for
 * OnboardVideoPromptsRequest.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class OnboardVideoPromptsRequestSerializerProvider {
    public KSerializer<OnboardVideoPromptsRequest> serializer() {
        return OnboardVideoPromptsRequestSerializer.INSTANCE;
    }
}
