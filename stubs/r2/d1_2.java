// Stands in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (R8 name
// r2.d1_2): of wraps the controller LocalSoftwareKeyboardController gives (null stays null);
// a = hide().
package r2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class d1_2 implements b2_2 {
    private final SoftwareKeyboardController real;

    private d1_2(SoftwareKeyboardController real) {
        this.real = real;
    }

    public static b2_2 of(Object controller) {
        return controller == null || controller instanceof b2_2 ? (b2_2) controller : new d1_2((SoftwareKeyboardController) controller);
    }

    public void a() {
        real.hide();
    }

    @Override
    public void show() {
        real.show();
    }

    @Override
    public void hide() {
        real.hide();
    }
}
