package androidx.fragment.app

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import app.platform.PlatformHelper
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnables R8 merged into one class; [kind] picks the body. Kind 7 is emoji2's background load
 * (PlatformHelper.initialize): on its one-thread pool it sets up EmojiCompat from the helper's
 * context with the default font-provider config, then shuts the pool down.
 */
class c_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val executor = third as ThreadPoolExecutor
                try {
                    val context = (first as PlatformHelper).appContext!!
                    val config = DefaultEmojiCompatConfig.create(context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    EmojiCompat.init(config)
                } finally {
                    executor.shutdown()
                }
            }
            else -> throw IllegalStateException("c_2 kind $kind")
        }
    }
}
