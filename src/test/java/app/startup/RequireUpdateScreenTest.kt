/*
 * Hosts RequireUpdateScreenEntry in a bare ComponentActivity and walks its Compose semantics tree
 * to the first clickable node. It checks that the node's only text is 立即更新, clicks it, and checks
 * that the started intent is ACTION_VIEW on a market details URI for the app's own package.
 */
package app.startup

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.ContextAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The force-update screen (main/force_update) offers one button, which opens this app in the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequireUpdateScreenTest {
    @Test
    fun updateButtonOpensTheStore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RequireUpdateScreenEntry(onTapUpdate = ContextAction(LocalContext.current, 0)) }
        ShadowLooper.idleMainLooper()
        // setContent puts a ComposeView as the content view's first child. That view's first child
        // is the root whose semantics owner exposes the node tree.
        val view = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (view.getChildAt(0) as androidx.compose.ui.node.RootForTest).semanticsOwner.rootSemanticsNode
        // Searches depth-first: it returns the node itself when it has an OnClick action,
        // otherwise the first match among its children in order, and null if none has one.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.children.firstNotNullOfOrNull(::find)
        val button = find(root)!!
        assertEquals(listOf("立即更新"), button.config.getOrNull(SemanticsProperties.Text)?.map { it.text })
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
    }
}
