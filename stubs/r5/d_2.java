// Stands in for a media3 mediacodec lock holder (R8 name r5.d_2; plain): a = its lock, b() = its step run under it.
package r5;

public class d_2 {
    public final Object a = new Object();

    public void b() {
    }
}
