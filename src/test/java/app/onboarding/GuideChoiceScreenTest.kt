/*
 * Composes GuideChoiceScreen in a bare ComponentActivity and lets the main looper run the first
 * composition. It then walks the unmerged semantics tree depth-first, collecting every Text
 * string. The test expects exactly the title followed by two card labels, in that order.
 */
package app.onboarding

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The guide-choice route shows the title and the view model's two cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuideChoiceScreenTest {
    @Test
    fun showsTitleAndCards() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { GuideChoiceScreen(true, false, "onboarding", t_2.wrap(currentComposer), 0) }
        ShadowLooper.idleMainLooper()
        // The content view's first child is the ComposeView that setContent installed. Its first
        // child is the root that exposes the semantics owner.
        val view = (activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
        val root = (view.getChildAt(0) as androidx.compose.ui.node.RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = mutableListOf<String>()
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        // assertEquals on the whole list fails on any extra, missing or reordered text.
        walk(root)
        assertEquals(listOf("创建角色形象", "从相册上传", "通过描述生成形象"), texts)
    }
}
