// Stands in for androidx.navigation.NavControllerViewModel.Companion (R8 name n7.n_2): a = its FACTORY, which
// makes the view model.
package n7;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class n_2 {
    public static final ViewModelProvider.Factory a = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new m_2();
        }
    };

    private n_2() {
    }
}
