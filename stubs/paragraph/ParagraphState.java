// Stands in for ui-text's AndroidParagraphIntrinsics (renamed paragraph.ParagraphState), wrapping a
// real one: fontResolver = its font family resolver, resolvedFonts = its typeface tracker.
package paragraph;

import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.compose.ui.text.platform.TypefaceTrackers;
import fonts.FontResolver;
import tracking.FontTracker;

public final class ParagraphState {
    public final AndroidParagraphIntrinsics real;

    public ParagraphState(AndroidParagraphIntrinsics real) {
        this.real = real;
    }

    public FontResolver getFontResolver() {
        return new FontResolver(real.getFontFamilyResolver());
    }

    public FontTracker getResolvedFonts() {
        return FontTracker.of(TypefaceTrackers.resolved(real));
    }

    public void setResolvedFonts(FontTracker tracker) {
        TypefaceTrackers.setResolved(real, tracker == null ? null : tracker.real);
    }
}
