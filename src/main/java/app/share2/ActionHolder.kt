package app.share2

import app.callbacks2.TwoArgCallback

/** Holds the two-argument handler that TaskDispatcher 8 sets. */
class ActionHolder {
    @JvmField var handler: TwoArgCallback? = null
}
