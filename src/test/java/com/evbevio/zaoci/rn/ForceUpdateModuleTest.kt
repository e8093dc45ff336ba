/*
 * Checks the ForceUpdate module as JavaScript would call it. Without a resumed activity,
 * presentFullScreen rejects with FORCE_UPDATE_NO_ACTIVITY; once an activity is handed to the host,
 * the same call resolves and shows a dialog. The test then sends a full back press (down, then up)
 * to the dialog's window and searches the Compose semantics tree inside it for the title and
 * button text. It clicks the button through its semantics action and reads the store link the
 * activity started. The dialog has to stay showing after the back press and after the click.
 */
package com.evbevio.zaoci.rn

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evbevio.zaoci.MainApplication
import com.evbevio.zaoci.rn.RnHost.call
import com.evbevio.zaoci.rn.RnHost.resumeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** ForceUpdate: a dialog that back does not close, whose button opens the app's store page. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ForceUpdateModuleTest {
    /**
     * Depth-first search of the view tree that returns the first view that is a Compose root. The
     * Compose content sits under plain view groups in the dialog's decor view, so the search has
     * to walk down to reach it. Returns null when no descendant is a Compose root.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Flattens the semantics tree in pre-order, each parent before its children, so every node's
     * text and actions can be searched in one list.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    @Test
    fun blockingDialogOpensTheStore() {
        val host = RnHost.start()
        assertEquals("FORCE_UPDATE_NO_ACTIVITY", host.call("ForceUpdate", "presentFullScreen")!!.code)
        val activity = host.resumeActivity()
        val shown = host.call("ForceUpdate", "presentFullScreen")!!
        assertTrue(shown.isSettled && !shown.isRejected)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.window!!.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(dialog.isShowing)

        // Measuring and laying out before reading the semantics owner makes the tree match what
        // the dialog currently shows.
        val root = composeRoot(dialog.window!!.decorView)!!.also { it.measureAndLayoutForTest() }
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        assertTrue(texts.containsAll(listOf("发现新版本可用", "前往更新")))
        var button: SemanticsNode? = all.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "前往更新" } == true }
        // The node that carries the text may have no click action itself, so the loop climbs
        // parents until it reaches the clickable container. If no ancestor has a click action,
        // button becomes null and the !! throws, which fails the test.
        while (button!!.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("market://details?id=com.evbevio.zaoci", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(dialog.isShowing)
    }
}
