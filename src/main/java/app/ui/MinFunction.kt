/*
 * Converts both numbers to Int, then returns the smaller; 2.9 and 3 give 2.
 */
package app.ui

import app.callbacks2.TwoArgCallback

/**
 * Math.min的箭头函数包装
 */
object MinFunction : TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return minOf((p1 as Number).toInt(), (p2 as Number).toInt())
    }
}
