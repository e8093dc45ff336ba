// Stands in for media3 ExoPlayerImplInternal.PlaybackInfoUpdate (R8 name j7.w_2; its fields are
// package-private there, so plain): b = operationAcks, c = positionDiscontinuity, d =
// discontinuityReason, e = playbackInfo.
package j7;

public final class w_2 {
    public int b;
    public boolean c;
    public int d;
    public m5.z0_2 e;
}
