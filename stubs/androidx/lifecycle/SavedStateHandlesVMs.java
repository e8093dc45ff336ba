// Reaches androidx.lifecycle.SavedStateHandlesVM (internal in the library) for the stand-in
// androidx.lifecycle.m0_2: create = its constructor.
package androidx.lifecycle;

public final class SavedStateHandlesVMs {
    private SavedStateHandlesVMs() {
    }

    public static ViewModel create() {
        return new SavedStateHandlesVM();
    }
}
