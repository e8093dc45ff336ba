// Stands in for material3's SheetState (R8 name app.ui.t5; also named a1.t5): c() = hide(),
// a = skipPartiallyExpanded (internal in the AAR, read through its compiled getter); d = its
// anchoredDraggableState as read there: g.value = currentValue, d().a = the anchors by value.
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
typealias t5 = SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.c() = hide()

@OptIn(ExperimentalMaterial3Api::class)
val SheetState.a: Boolean
    get() = SheetState::class.java.getMethod("getSkipPartiallyExpanded\$material3_release").invoke(this) as Boolean

@OptIn(ExperimentalMaterial3Api::class)
val SheetState.d: SheetDrag
    get() = SheetDrag(this)

@OptIn(ExperimentalMaterial3Api::class)
class SheetDrag(private val sheet: SheetState) {
    val g: androidx.compose.runtime.State<androidx.compose.material3.SheetValue>
        get() = androidx.compose.runtime.derivedStateOf { sheet.currentValue }

    fun d(): Anchors {
        val drag = SheetState::class.java.getMethod("getAnchoredDraggableState\$material3_release").invoke(sheet)
        val anchors = Class.forName("androidx.compose.material3.internal.AnchoredDraggableState").getMethod("getAnchors").invoke(drag)
        val positionOf = Class.forName("androidx.compose.material3.internal.DraggableAnchors").getMethod("positionOf", Any::class.java)
        val byValue = androidx.compose.material3.SheetValue.entries.associateWith { positionOf.invoke(anchors, it) as Float }
        return Anchors(byValue.filterValues { !it.isNaN() })
    }

    class Anchors(@JvmField val a: Map<androidx.compose.material3.SheetValue, Float>)
}

// The sheet's show (e), hide (f) and drag-settle (c) motion specs that ModalBottomSheet hands it (UiActionRunner 0).
// material3 1.3.1's SheetState has no such slots and animates with its own spec, so they are only kept here.
@OptIn(ExperimentalMaterial3Api::class)
private val motionSpecs = java.util.WeakHashMap<SheetState, Array<t.b1_2?>>()

@OptIn(ExperimentalMaterial3Api::class)
private fun SheetState.motionSpecs() = synchronized(motionSpecs) { motionSpecs.getOrPut(this) { arrayOfNulls(3) } }

@OptIn(ExperimentalMaterial3Api::class)
var SheetState.e: t.b1_2?
    get() = motionSpecs()[0]
    set(value) { motionSpecs()[0] = value }

@OptIn(ExperimentalMaterial3Api::class)
var SheetState.f: t.b1_2?
    get() = motionSpecs()[1]
    set(value) { motionSpecs()[1] = value }

@OptIn(ExperimentalMaterial3Api::class)
var SheetState.c: t.b1_2?
    get() = motionSpecs()[2]
    set(value) { motionSpecs()[2] = value }
