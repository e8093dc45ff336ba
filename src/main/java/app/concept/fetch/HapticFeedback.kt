/*
 * Plays a three-pulse vibration from a coroutine through a vibrator fetched lazily from the
 * Context, and does nothing on devices without one.
 */
package app.concept.fetch

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.delay

class HapticFeedback(val context: Context) {
    internal val vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    suspend fun playPattern() {
        if (!vibrator.hasVibrator()) {
            return
        }

        // Three pulses of rising strength
        val amplitudes = listOf(153, 191, 229)
        val durations = listOf(20L, 20L, 25L)
        val pauses = listOf(60L, 60L)

        // Play beat 1
        vibrator.vibrate(VibrationEffect.createOneShot(durations[0], amplitudes[0]))
        // Each delay counts from the start of the pulse before it, so a 20ms pulse followed by a
        // 60ms pause leaves about 40ms of silence.
        delay(pauses[0])

        // Play beat 2
        vibrator.vibrate(VibrationEffect.createOneShot(durations[1], amplitudes[1]))
        delay(pauses[1])

        // Play beat 3
        vibrator.vibrate(VibrationEffect.createOneShot(durations[2], amplitudes[2]))
    }
}
