// Reaches androidx.compose.runtime.saveable.SaveableStateHolderImpl (package private in the
// library) for the stand-in o1.d_2: create = its constructor over the given saved states.
package androidx.compose.runtime.saveable;

import java.util.List;
import java.util.Map;

public final class SaveableStateHolders {
    private SaveableStateHolders() {
    }

    public static SaveableStateHolder create(Map<Object, Map<String, List<Object>>> savedStates) {
        return new SaveableStateHolderImpl(savedStates);
    }
}
