/*
 * Starts Koin with a minimal graph, composes showCharacterImageResult directly in a bare
 * ComponentActivity, and inspects the resulting semantics tree. Every Text node's strings are
 * collected in depth-first order. The enabled state of the last node that carries a Role is also
 * recorded. The test expects the full text list, tips included, and that node enabled. Koin is
 * stopped after the test.
 */
package app.onboarding

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.login.LoginServiceImpl
import app.media2.DraftCache
import app.selroza.service.SelroZaServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The character-image-result route in album mode shows the picked image's page, ready to use (no task to wait for), with the better image tips the first time. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CharacterImageResultTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun albumModeIsReadyToUse() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<Context> { app }
                single { DraftCache(app) }
                // The network client targets loopback port 1, so the album-mode page has to be
                // complete without any answer from a server.
                single<ApiClientHolder> { NetworkService(NetworkConfig("http://127.0.0.1:1", emptyMap(), { _, _ -> null }), app, { emptyList() }) }
                single { LoginServiceImpl() }
                single { SelroZaServiceImpl(get(), get()) }
            })
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The composer and a 0 are passed explicitly as the last two arguments of
        // showCharacterImageResult.
        activity.setContent { showCharacterImageResult("album", "https://img.example/a.png", false, true, "onboarding", currentComposer, 0) }
        // Idling the main looper lets the first composition and layout finish before the semantics
        // tree is read.
        ShadowLooper.idleMainLooper()
        val view = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // The unmerged tree keeps each Text on its own node, so the walk sees each string
        // separately instead of merged into a parent.
        val root = (view.getChildAt(0) as androidx.compose.ui.node.RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = mutableListOf<String>()
        var enabled: Boolean? = null
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            // Each node with a Role overwrites enabled, so the final value belongs to the last
            // such node in depth-first order. A missing Disabled property counts as enabled.
            if (node.config.getOrNull(SemanticsProperties.Role) != null) enabled = node.config.getOrNull(SemanticsProperties.Disabled) == null
            node.children.forEach(::walk)
        }
        walk(root)
        // Depth-first order puts the tip strings and 知道了 before AI 改图 and 使用此形象; any change in
        // that order fails the assertion.
        assertEquals(listOf("创建角色形象", "上传一张图片作为角色的形象", "宠物、玩具、手工等都可以成为新角色哦", "背景纯白,清晰度高的图片能生成出来更好的视频", "知道了", "AI 改图", "使用此形象"), texts)
        assertEquals(true, enabled)
    }
}
