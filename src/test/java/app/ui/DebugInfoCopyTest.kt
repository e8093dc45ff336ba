/*
 * Calls TaskDispatcher with action 17 on two DebugInfoRow values. The empty one leaves the
 * clipboard with no primary clip, and rid-42 becomes the clip's first item text, with a toast
 * shown.
 */
package app.ui

import android.content.ClipboardManager
import app.settings.DebugInfoRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Settings' debug info rows: a tap copies the row's value (TaskDispatcher 17); an empty value copies nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DebugInfoCopyTest {
    @Test
    fun tapCopiesTheValueAndAnEmptyRowNothing() {
        val context = RuntimeEnvironment.getApplication()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        // Runs first, on an empty clipboard, so any clip present afterwards could only have come
        // from the empty row.
        TaskDispatcher(context, 17, DebugInfoRow("")).invoke()
        assertFalse(clipboard.hasPrimaryClip())
        TaskDispatcher(context, 17, DebugInfoRow("rid-42")).invoke()
        assertEquals("rid-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("\u5df2\u590d\u5236", ShadowToast.getTextOfLatestToast())
    }
}
