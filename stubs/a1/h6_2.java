// Stands in for material3's TextKt (R8 name a1.h6_2): b = Text in its compiled form, the same call as
// app.ui.h6_2.b (the name the rest of the tree holds it under).
package a1;

public final class h6_2 {
    private h6_2() {}

    public static void b(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize,
            androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily,
            long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            androidx.compose.ui.text.TextStyle style, androidx.compose.runtime.t_2 composer, int changed, int changed1,
            int defaults) {
        app.ui.h6_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
