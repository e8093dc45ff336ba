// Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (R8 name app.holder.c_2) as its
// draw context reads it: a = its DrawParams (internal there, so plain): a = density, b = layout
// direction, c = canvas, d = size (packed).
package app.holder

class c_2 {
    @JvmField
    val a = DrawParams()

    class DrawParams {
        @JvmField var a: n3.c_2? = null
        @JvmField var b: n3.m_2? = null
        @JvmField var c: y1.o_2? = null
        @JvmField var d: Long = 0L
    }
}
