// Stands in for androidx.compose.ui.text.TextRangeKt (R8 name b3.h0_2): b = TextRange(start, end)
// as its packed Long.
package b3;

import androidx.compose.ui.text.TextRangeKt;

public final class h0_2 {
    private h0_2() {
    }

    public static long b(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}
