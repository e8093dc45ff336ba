// Stands in for media3's AudioCapabilitiesReceiver (R8 name o5.e_2; its members are private there, so
// plain): a = context, i = audio attributes, h = the routed device, a(capabilities) =
// onNewAudioCapabilities, which keeps them (current).
package o5;

import android.content.Context;
import android.media.AudioDeviceInfo;
import androidx.media3.common.AudioAttributes;

public final class e_2 {
    public final Context a;
    public AudioAttributes i = AudioAttributes.DEFAULT;
    public AudioDeviceInfo h;
    public b_2 current;

    public e_2(Context context) {
        this.a = context;
    }

    public void a(b_2 capabilities) {
        this.current = capabilities;
    }
}
