// Stands in for androidx.lifecycle.ViewModel (obfuscated): view models that extend it are ViewModels.
package androidx.lifecycle;

public abstract class o0_2 extends ViewModel {
}
