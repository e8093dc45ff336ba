// Stands in for androidx.compose.ui.platform.SoftwareKeyboardController (R8 name r2.b2_2); Java
// names it, so the real controller comes wrapped (see d1_2).
package r2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public interface b2_2 extends SoftwareKeyboardController {
}
