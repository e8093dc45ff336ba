package app.comment.list

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import app.config.NetworkConfig
import app.config.NetworkService
import backend.BackendServer
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The concept picker sheet: a confirmed concept shows under 最近使用, which ends in the no-more footer and settles.
 * In a sandbox of its own: a test before it in a shared one can leave the main thread's Compose dispatcher
 * waiting on a message the sandbox's reset dropped, so the sheet's first load never starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class, instrumentedPackages = ["app.comment.list.conceptselectionsheettest"])
class ConceptSelectionSheetTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun confirmedConceptIsListedUnderRecent() {
        val url = BackendServer.start()
        BackendServer.table("concepts")["c1"] = buildJsonObject {
            put("conceptId", "c1"); put("creatorId", "u1"); put("editorId", "u1"); put("name", "橘猫"); put("type", 1)
            put("versionId", "v1"); put("status", 1); put("isDeleted", 0); put("createdAt", 1); put("editAt", 1)
        }
        val service = NetworkService(NetworkConfig(url, emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        startKoin { modules(module { single { service } }) }
        val viewModel = ConceptSelectionViewModel()
        val picked = ArrayList<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ConceptSelectionSheetKt.ConceptSelectionSheet(r1.m_2.b, viewModel, OneArgCallback { picked += it }, OneArgCallback { }, ZeroArgCallback { }, t_2.wrap(currentComposer), 0)
        }
        assertTrue(Screen.waitFor(15_000) { "橘猫" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "橘猫"))
        Screen.settle(300)
        assertTrue(Screen.tap(activity, "@TA"))
        Screen.settle(300)
        assertEquals(1, picked.size)
        assertTrue(Screen.tap(activity, "最近使用"))
        Screen.settle(500)
        assertEquals(listOf("橘猫", "没有更多内容了"), Screen.texts(activity).drop(4).filter { it != "查看" }.distinct())
    }
}
