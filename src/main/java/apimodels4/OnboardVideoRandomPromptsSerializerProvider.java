/*
 * Returns the shared OnboardVideoRandomPromptsDataSerializer singleton as the serializer for
 * OnboardVideoRandomPrompts.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class OnboardVideoRandomPromptsSerializerProvider {
    public KSerializer<OnboardVideoRandomPrompts> serializer() {
        return OnboardVideoRandomPromptsDataSerializer.INSTANCE;
    }
}
