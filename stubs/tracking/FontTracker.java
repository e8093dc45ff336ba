// Stands in for ui-text's TypefaceDirtyTrackerLinkedList (renamed tracking.FontTracker), wrapping a
// real one made from a resolve result and the tracker before it: typeface = its typeface.
package tracking;

import android.graphics.Typeface;
import androidx.compose.ui.text.platform.TypefaceTrackers;

public final class FontTracker {
    public final Object real;

    public FontTracker(Object result, FontTracker next) {
        this.real = TypefaceTrackers.create(result, next == null ? null : next.real);
    }

    FontTracker(Object real) {
        this.real = real;
    }

    public static FontTracker of(Object real) {
        return real == null ? null : new FontTracker(real);
    }

    public Typeface getTypeface() {
        return TypefaceTrackers.typeface(real);
    }
}
