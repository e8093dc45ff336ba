// Stands in for ui-text's span classes as R8 merged them (renamed spans.SpanHelper); kind 1 is
// androidx.compose.ui.text.android.style.TypefaceSpan (internal in the library), to which it hands on.
package spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import androidx.compose.ui.text.android.style.TypefaceSpan;

public final class SpanHelper extends MetricAffectingSpan {
    public final int kind;
    private final TypefaceSpan real;

    public SpanHelper(int kind, Typeface typeface) {
        this.kind = kind;
        this.real = new TypefaceSpan(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        real.updateDrawState(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        real.updateMeasureState(paint);
    }
}
