/*
 * Pairs a named task function with an AtomicBoolean flag, false unless one is passed in.
 */
package app.init

import java.util.concurrent.atomic.AtomicBoolean

public data class StartupTask @JvmOverloads constructor(
    public val name: String,
    @JvmField public val task: (Any?) -> Any?,
    @JvmField public val executed: AtomicBoolean = AtomicBoolean(false)
)
