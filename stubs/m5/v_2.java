// Stands in for a media3 exoplayer R8 lambda group of listener events (R8 name m5.v_2; plain): kind = which event.
package m5;

public final class v_2 {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }
}
