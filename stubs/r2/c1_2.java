// Stands in for androidx.compose.ui.platform.CompositionLocalsKt (R8 name r2.c1_2): h = LocalDensity,
// i = LocalFocusManager, p = LocalSoftwareKeyboardController, s = LocalViewConfiguration.
package r2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class c1_2 {
    public static final ProvidableCompositionLocal<?> h = CompositionLocalsKt.getLocalDensity();

    public static final ProvidableCompositionLocal<?> i = CompositionLocalsKt.getLocalFocusManager();

    public static final ProvidableCompositionLocal<?> p = CompositionLocalsKt.getLocalSoftwareKeyboardController();

    public static final ProvidableCompositionLocal<?> s = CompositionLocalsKt.getLocalViewConfiguration();

    private c1_2() {
    }
}
