/*
 * Drives the crop page's cut and its pan/zoom step directly, with no screen composed, and checks
 * the list drag step alongside them. Each test shares one 400×200 bitmap and three float states
 * for scale and pan. CropBitmapAction and DragOffsetHandler read and write those same states, so a
 * change made by one call carries into the next call within a test. JUnit builds a fresh instance
 * for every test, which resets the states between tests.
 */
package app.concept.create

import android.graphics.Bitmap
import androidx.compose.runtime.FloatStateRef
import androidx.compose.runtime.MutableStateRef
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.IntSize
import app.compose.ConceptListLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The crop page's cut (CropBitmapAction) and its pan/zoom bounds (DragOffsetHandler), and the list drag
 * (ConceptListLambda) of the same pointer handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CropBitmapActionTest {
    /**
     * Wider than tall, so the two pan axes get different bounds in the zoom test.
     */
    private val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
    private val scale = FloatStateRef(mutableFloatStateOf(1f))
    private val offsetX = FloatStateRef(mutableFloatStateOf(0f))
    private val offsetY = FloatStateRef(mutableFloatStateOf(0f))

    private fun crop(cropSize: Int): Bitmap? {
        var cropped: Bitmap? = null
        // The callback is the only way the cut hands back its bitmap, so crop returns null when it
        // never fires.
        CropBitmapAction(bitmap, y1.d_2(bitmap), cropSize, { cropped = it }, MutableStateRef(mutableStateOf(IntSize(600, 600))), scale, offsetX, offsetY).invoke()
        return cropped
    }

    @Test
    fun theCutIsASquareCappedAt1024() {
        assertEquals(150, crop(150)!!.width)
        assertEquals(150, crop(150)!!.height)
        scale.h(0.5f)
        // After the scale change, a requested 2000 comes back as 1024, the cap named in the test.
        assertEquals(1024, crop(2000)!!.width)
        assertNull(crop(0))
    }

    @Test
    fun panAndZoomStayWithinTheSquare() {
        val step = DragOffsetHandler(1f, y1.d_2(bitmap), 100, scale, offsetX, offsetY)
        // Zoom is held to 0.5..5 times the base, the pan to half the overhang of the scaled image.
        step.invoke(x1.b_2(0L), x1.b_2.of(androidx.compose.ui.geometry.Offset(1000f, -1000f))!!, 10f, 0f)
        // Worked: 5 × 400 = 2000 wide, minus the 100 square leaves 1900, and half of that is 950.
        // The height gives (1000 − 100) / 2 = 450, negative because the drag went up.
        assertEquals(5f, scale.g())
        assertEquals((400 * 5 - 100) / 2f, offsetX.g())
        assertEquals(-(200 * 5 - 100) / 2f, offsetY.g())
        // A zoom factor of 0.01 would take the scale far below the lower bound, so it lands on
        // 0.5.
        step.invoke(x1.b_2(0L), x1.b_2(0L), 0.01f, 0f)
        assertEquals(0.5f, scale.g())
        // At scale 0.5 the image is 200 wide, which leaves an overhang of 100 over the 100 square,
        // so the earlier 950 is pulled in to 50.
        assertEquals(50f, offsetX.g())
        // At 0.5 the height is 100, so there is no overhang and the pan is 0. The delta form
        // accepts a negative zero, which Float.equals would tell apart from 0.
        assertEquals(0f, offsetY.g(), 0f)
    }

    @Test
    fun theListDragMovesOnlyPastItsThreshold() {
        var moved = -1
        val haptics = object : HapticFeedback { override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {} }
        val step = ConceptListLambda(40f, 1, mutableStateOf(false), haptics, listOf("a", "b", "c")) { moved = it }
        step.invoke(null, -6f)
        assertEquals(-1, moved)
        // A drag of −40 reaches the 40 given to the handler, so the item at index 1 is reported as
        // 2. The earlier −6 stayed short of it.
        step.invoke(null, -40f)
        assertEquals(2, moved)
    }
}
