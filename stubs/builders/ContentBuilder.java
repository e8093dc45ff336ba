// Stands in for androidx.compose.foundation.contextmenu.ContextMenuScope under the renamed name
// builders.ContentBuilder: entries.clear() = clear(), render = Content(colors) (both internal there).
package builders;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.t_2;

public final class ContentBuilder {
    public final ContextMenuScope real = new ContextMenuScope();
    public final Entries entries = new Entries();

    /** The menu's items, as far as the code reaches them: clearing them. */
    public final class Entries {
        public void clear() {
            real.clear$foundation_release();
        }
    }

    public void render(BuilderScope colors, t_2 composer, int changed) {
        real.Content$foundation_release(colors.real, composer.real, changed);
        composer.sync();
    }
}
