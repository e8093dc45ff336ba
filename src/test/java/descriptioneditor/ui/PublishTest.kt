/*
 * Publishes through UploadViewModel against a local BackendServer, with NetworkService bound in
 * Koin as the ApiClientHolder. The title, draft and concept list are set directly through their
 * state holders, then the video meta and publish context are filled in. y2_2 with kind 28 is
 * invoked on the runBlocking scope. Two collectors started before that catch the view model's
 * first effect and the first FeedPublished event, and the stored feed is then checked field by
 * field. The second test checks that toggleAiClaim leaves isUploading true.
 */
package descriptioneditor.ui

import a1.y2_2
import analytics.Analytics
import analytics.FeedPublished
import ai.audit.DescriptionEntity
import androidx.compose.runtime.t2
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.concept2.LoreCallbackRef
import app.config.NetworkService
import app.publish.PublishSucceeded
import backend.BackendServer
import com.evbevio.sharedapi.ConceptSimple
import flow.EffectChannel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Publishing from the editor (a1.y2_2 kind 28) against the backend stand-in: the feed is kept, the feed lists told to reload (FeedPublished), the page told to leave. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PublishTest {
    @After
    fun tearDown() {
        BackendServer.stop()
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun publishPostsTheEditedVideo() = runBlocking {
        val url = BackendServer.start()
        val service = NetworkService(NetworkConfig(url, emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        startKoin { modules(module { single<ApiClientHolder> { service } }) }
        val vm = UploadViewModel()
        (vm.title as t2<String>).value = "橘猫"
        (vm.draft as t2<DescriptionEntity>).value = DescriptionEntity("一只猫", emptyList(), emptyList())
        (vm.items as t2<List<ConceptSimple>>).value = listOf(ConceptSimple("c1"))
        vm.setVideoMeta(VideoMeta(720, 1280, 12, null, null))
        vm.updateState(PublishContext(null, null, null, null, DescriptionEntity(), emptyList(), "https://cdn/c.jpg", "https://cdn/v.mp4", 12, 720, 1280, null))
        // UNDISPATCHED runs each collector up to its first suspension right away, so both are
        // listening before the publish emits anything. A dispatched start could miss an emission
        // that happens before the collector runs.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { (vm.events as EffectChannel<Any?>).first() }
        val published = async(start = CoroutineStart.UNDISPATCHED) { Analytics.events.filterIsInstance<FeedPublished>().first() }

        y2_2(vm, null, 28).invoke(this)

        assertEquals(PublishSucceeded, effect.await())
        val feed = BackendServer.table("feeds").values.single() as JsonObject
        // The analytics event names the same feed id that the server stored.
        assertEquals(feed["feedId"]!!.jsonPrimitive.content, published.await().feedId)
        assertEquals("橘猫", feed["title"]!!.jsonPrimitive.content)
        assertEquals("一只猫", feed["desc"]!!.jsonPrimitive.content)
        assertEquals("https://cdn/v.mp4", feed["content"]!!.jsonObject["url"]!!.jsonPrimitive.content)
        assertEquals("c1", feed["related"]!!.jsonObject["concepts"]!!.jsonArray[0].jsonObject["conceptId"]!!.jsonPrimitive.content)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aiClaimToggleLeavesTheCoverUploadRunning() {
        val vm = UploadViewModel()
        (vm.isUploading as t2<Boolean>).value = true

        // Invokes toggleAiClaim through a callable reference while isUploading is true, as it is
        // during a cover upload.
        LoreCallbackRef(0, vm, UploadViewModel::class.java, "toggleAiClaim", "toggleAiClaim()V", 0, 5).invoke()

        assertEquals(true, (vm.isUploading as t2<Boolean>).value)
    }
}
