// Stands in for media3 ExoPlayerImpl.ComponentListener (R8 name m5.x_2; private there, so plain): a = its player.
package m5;

public final class x_2 {
    public final b0_2 a;

    public x_2(b0_2 player) {
        this.a = player;
    }
}
