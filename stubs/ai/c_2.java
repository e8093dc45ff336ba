// Stands in for a media3 exoplayer listener holder (R8 name ai.c_2; plain): b = its listener (an
// m5.x_2), k(listeners, value) = hands the value to the player's listeners, none here.
package ai;

public final class c_2 {
    public Object b;

    public static void k(Object listeners, m5.b_2 value) {
    }
}
