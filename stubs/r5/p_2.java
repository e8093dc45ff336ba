// Stands in for a media3 mediacodec renderer state (R8 name r5.p_2; plain): C = the latest value, w =
// its current setting, y(value, setting, flags) = the value derived from them (the value itself here).
package r5;

import java.util.concurrent.atomic.AtomicReference;

public class p_2 {
    public final AtomicReference<Object> C = new AtomicReference<>();
    public Object w;

    public Object y(ej.c_2 value, Object setting, int flags) {
        return value;
    }
}
