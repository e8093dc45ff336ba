package app.init

import app.callbacks2.OneArgCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The executed flag starts false. Equality compares executed by AtomicBoolean identity, not by its
 * value.
 */
public data class StartupTask(
    public val name: String,
    public val task: OneArgCallback,
    public val executed: AtomicBoolean = AtomicBoolean(false)
)
