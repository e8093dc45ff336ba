// Stands in for androidx.compose.ui.text.font.TypefaceResult.Immutable (internal in the library)
// under the renamed name fonts.FontResult: a resolved typeface that never changes (of wraps one).
package fonts;

import androidx.compose.ui.text.font.TypefaceResult;

public final class FontResult {
    public final TypefaceResult.Immutable real;

    private FontResult(TypefaceResult.Immutable real) {
        this.real = real;
    }

    /** An immutable result wrapped, any other result as it is. */
    public static Object of(Object result) {
        return result instanceof TypefaceResult.Immutable ? new FontResult((TypefaceResult.Immutable) result) : result;
    }

    public Object getValue() {
        return real.getValue();
    }
}
