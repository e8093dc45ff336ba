// Stands in for androidx.navigation.NavControllerViewModel (R8 name n7.m_2; internal to Kotlin callers in the
// library), wrapping a real one as the view model kept in the owner's store.
package n7;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavControllerViewModel;

public final class m_2 extends ViewModel {
    public final NavControllerViewModel real = new NavControllerViewModel();
}
