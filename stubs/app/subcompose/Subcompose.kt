// Stands in for androidx.compose.ui.layout's SubcomposeMeasureScope and the measure policy that BoxWithConstraints
// hands it (renamed package app.subcompose); plain: subcompose(slotId, content), measure(scope, measurables, constraints).
package app.subcompose

interface SubcomposeScope {
    fun subcompose(slotId: Any?, content: Any): List<Any?>
}

interface SubcomposePolicy {
    fun measure(scope: SubcomposeScope, measurables: List<Any?>, constraints: Long): Any?
}
