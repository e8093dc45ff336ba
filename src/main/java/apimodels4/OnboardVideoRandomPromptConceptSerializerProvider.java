/*
 * Returns the shared OnboardVideoRandomPromptConceptSerializer singleton as the kotlinx serializer
 * for OnboardVideoRandomPromptConcept.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class OnboardVideoRandomPromptConceptSerializerProvider {
    public KSerializer<OnboardVideoRandomPromptConcept> serializer() {
        return OnboardVideoRandomPromptConceptSerializer.INSTANCE;
    }
}
