// Stands in for media3 ExoPlayerImpl's MediaSourceHolderSnapshot (R8 name m5.z_2; private there, so
// plain): b = the holder's current timeline.
package m5;

public final class z_2 {
    public e5.n0_2 b;
}
