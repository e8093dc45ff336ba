// Reaches androidx.lifecycle.SavedStateHandlesVM (internal in the library) for the stand-in
// androidx.lifecycle.m0_2: create = its constructor; of = ViewModelStoreOwner.savedStateHandlesVM.
package androidx.lifecycle;

public final class SavedStateHandlesVMs {
    private SavedStateHandlesVMs() {
    }

    public static ViewModel create() {
        return new SavedStateHandlesVM();
    }

    public static ViewModel of(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
