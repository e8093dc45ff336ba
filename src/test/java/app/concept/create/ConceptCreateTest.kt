/*
 * Exercises ImageGenViewModel's concept form; TestKoin provides the dependencies, and a u1 login
 * is saved before each test. submit starts collecting the view model's events before it sends
 * SubmitRequested. It then pumps the main looper until at least one event arrives or ten seconds
 * pass. A filled form is expected to emit ConceptSubmitSuccess and create a concept owned by u1 on
 * BackendServer. An incomplete form is expected to emit one ShowToast for the first missing field,
 * in a fixed order, and create nothing.
 */
package app.concept.create

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.evbevio.zaoci.TestKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The concept create form (selroza/createinfo) on its view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ConceptCreateTest {
    @Before
    fun setUp() {
        TestKoin.start()
        // The saved login is what makes u1 the creator that the success test checks.
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
    }

    @After
    fun tearDown() {
        TestKoin.stop()
    }

    private fun submit(vm: ImageGenViewModel): List<EditorEvent> {
        val events = mutableListOf<EditorEvent>()
        // The collector starts in viewModelScope, and the idle call below runs it before the
        // submit, so an event emitted right away is not missed.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        vm.handleEvent(SubmitRequested)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops as soon as any event has arrived, and the callers' single() and
        // one-element lists then check that one submit emits exactly one event.
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return events
    }

    @Test
    fun aFilledFormCreatesTheConcept() {
        val vm = ImageGenViewModel()
        vm.entityStore.setAvatarURL("https://cdn/a.png")
        vm.entityStore.setTitle("橘猫")
        vm.handleEvent(UpdateDescriptionEntity(DescriptionEntity("一只橘色的猫", emptyList(), emptyList())))

        val event = submit(vm).single() as ConceptSubmitSuccess

        // The conceptId from the success event is the key of the new entry in the concepts table.
        val concept = BackendServer.table("concepts")[event.conceptId!!] as JsonObject
        assertEquals("橘猫", concept["name"]!!.jsonPrimitive.content)
        assertEquals("u1", concept["creatorId"]!!.jsonPrimitive.content)
    }

    @Test
    fun theFormsChecks() {
        val vm = ImageGenViewModel()
        // No avatar is refused first, then an empty name, then an empty description.
        assertEquals(listOf(ShowToast("请先添加次元头像")), submit(vm))
        // Each fix moves the refusal on to the next missing field.
        vm.entityStore.setAvatarURL("https://cdn/a.png")
        assertEquals(listOf(ShowToast("请填写次元名称")), submit(vm))
        vm.entityStore.setTitle("橘猫")
        assertEquals(listOf(ShowToast("请填写次元描述")), submit(vm))
        // None of the refused submits created a concept on the server.
        assertTrue(BackendServer.table("concepts").isEmpty())
        // A custom type name keeps five characters and selects the custom type.
        vm.handleEvent(UpdateCustomTypeName("abcdefg"))
        // "abcdefg" is cut to its first five characters.
        assertEquals("abcde", vm.entityStore.getDraft().customTypeName)
        assertEquals(ConceptType.CUSTOM, vm.entityStore.getDraft().selectedType)
    }
}
