// Stands in for androidx.lifecycle.ViewModelProvider.Factory (obfuscated): a(modelClass) is its create (the
// app's factories implement a); of(factory) hands a real factory on under this name.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface q0_2 extends ViewModelProvider.Factory {
    ViewModel a(Class modelClass);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }

    static q0_2 of(ViewModelProvider.Factory real) {
        return new q0_2() {
            @Override
            public ViewModel a(Class modelClass) {
                return real.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return real.create(modelClass, extras);
            }
        };
    }
}
