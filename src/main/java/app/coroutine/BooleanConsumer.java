/*
 * Callback that takes a Boolean, unboxes it and returns kj.g0_2.a; FIRST (id 0) and SECOND (id 1)
 * are shared instances of it.
 */
package app.coroutine;

public final class BooleanConsumer implements zj.d_2 {
    public static final BooleanConsumer FIRST = new BooleanConsumer(0);
    public static final BooleanConsumer SECOND = new BooleanConsumer(1);
    public final int id;

    public BooleanConsumer(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            case 0:
                {
                    ((Boolean) obj).booleanValue();
                    return kj.g0_2.a;
                }
            default:
                {
                    ((Boolean) obj).booleanValue();
                    return kj.g0_2.a;
                }
        }
    }
}
