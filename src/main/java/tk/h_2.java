package tk;

/**
 * A shared singleton, a, whose three-argument invoke ignores its arguments and always returns
 * null.
 */
public final class h_2 implements zj.g_2 {

    public static final h_2 a = new h_2();

    @Override // zj.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }
}
