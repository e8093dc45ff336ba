// Stands in for a media3 exoplayer value handed to the player's listeners (R8 name m5.b_2; plain, only handed on).
package m5;

public final class b_2 {
}
