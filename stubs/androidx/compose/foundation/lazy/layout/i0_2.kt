// Stands in for org.koin.core.logger.Logger (obfuscated): b = level, q/g = log(level, msg), f = debug(msg).
package androidx.compose.foundation.lazy.layout

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

abstract class i0_2(level: Level = Level.INFO) : Logger(level) {
    var b: Level
        get() = level
        set(value) {
            level = value
        }

    fun q(level: Level, msg: String) = log(level, msg)

    fun g(level: Level, msg: String) = log(level, msg)

    fun f(msg: String) = debug(msg)
}
