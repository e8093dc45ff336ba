// Stands in for androidx.media3.exoplayer.audio.AudioCapabilities (R8 name o5.b_2), wrapping a real one:
// c(context, attributes, routedDevice) = getCapabilities.
package o5;

import android.content.Context;
import android.media.AudioDeviceInfo;
import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

public final class b_2 {
    public final AudioCapabilities real;

    public b_2(AudioCapabilities real) {
        this.real = real;
    }

    public static b_2 c(Context context, AudioAttributes attributes, AudioDeviceInfo routedDevice) {
        return new b_2(AudioCapabilities.getCapabilities(context, attributes, routedDevice));
    }
}
