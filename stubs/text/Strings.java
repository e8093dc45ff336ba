// Stands in for kotlin.text.StringsKt under the renamed name text.Strings: trimMargin with the "|" margin.
package text;

public final class Strings {
    private Strings() {}

    public static String trimMargin(String text) {
        return kotlin.text.StringsKt.trimMargin(text, "|");
    }
}
