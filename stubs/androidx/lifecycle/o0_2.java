// Stands in for androidx.lifecycle.ViewModel (obfuscated): view models that extend it are ViewModels;
// e = onCleared, as subclasses override it.
package androidx.lifecycle;

public abstract class o0_2 extends ViewModel {
    /** onCleared under its obfuscated name. */
    public void e() {
    }

    @Override
    protected void onCleared() {
        e();
    }
}
