// Stands in for org.koin.android.logger.AndroidLogger (renamed); the Int is the default-argument mask
// of its constructor, so the level starts at INFO.
package app.di.log

import androidx.compose.foundation.lazy.layout.i0_2
import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Level

class LevelLogger(@Suppress("UNUSED_PARAMETER") mask: Int) : i0_2(Level.INFO) {
    private val android = AndroidLogger()

    override fun display(level: Level, msg: String) = android.display(level, msg)
}
