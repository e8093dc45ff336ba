/*
 * Returns the smaller of two numbers, each truncated to Int first.
 */
package app.ui

object MathMinFunction : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any = Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
}
