package providers

import android.content.Context
import android.provider.Settings
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A client header value, read per request: kind 4 the client type, 5 the device id (ANDROID_ID,
 * empty when it can't be read).
 */
class ClientHeaderProvider(private val kind: Int) : () -> String, KoinComponent {
    override fun invoke(): String = if (kind == 4) "Android" else
        runCatching { Settings.Secure.getString(get<Context>().contentResolver, Settings.Secure.ANDROID_ID) }.getOrNull().orEmpty()
}
