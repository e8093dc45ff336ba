// Stands in for androidx.compose.foundation.contextmenu.ContextMenuColors (internal in the library)
// under the renamed name builders.BuilderScope: the colours ContextMenuPopup hands its menu content.
package builders;

import androidx.compose.foundation.contextmenu.ContextMenuColors;

public final class BuilderScope {
    public final ContextMenuColors real;

    public BuilderScope(ContextMenuColors real) {
        this.real = real;
    }
}
