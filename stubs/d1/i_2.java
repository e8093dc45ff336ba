// Stands in for material3's ButtonSmallTokens (R8 name d1.i_2; newer than the material3 1.3.1 on
// the classpath, so its value stands here): a = IconSize, in dp.
package d1;

public final class i_2 {
    public static final float a = 20f;

    private i_2() {
    }
}
