/*
 * serializer() returns ConceptStreamListDataSerializer.INSTANCE, typed as KSerializer of
 * ConceptStreamListData, each time it is called.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class ConceptStreamListDataCompanion {

    public final KSerializer<ConceptStreamListData> serializer() {
        return ConceptStreamListDataSerializer.INSTANCE;

    }
}
