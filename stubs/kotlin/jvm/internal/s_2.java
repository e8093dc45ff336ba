// Stands in for kotlin.jvm.internal.ArrayIteratorKt (R8 name s_2): k = iterator(array).
package kotlin.jvm.internal;

import java.util.Iterator;

public final class s_2 {
    private s_2() {
    }

    public static <T> Iterator<T> k(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
