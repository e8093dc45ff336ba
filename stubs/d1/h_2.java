// Stands in for material3's BaselineButtonTokens (R8 name d1.h_2; newer than the material3 1.3.1
// on the classpath, so its values stand here): a = LeadingSpace, b = TrailingSpace, in dp.
package d1;

public final class h_2 {
    public static final float a = 24f;
    public static final float b = 24f;

    private h_2() {
    }
}
