/*
 * Runs AI-video creation through CreationViewModel with the Koin graph HostApplication builds,
 * checking what reaches BackendServer's tables. vm builds a model with a prepared
 * DescriptionEntity, and firstEvent collects promptEvents in the model's scope while an action
 * runs, turning the main looper until an event arrives. One test logs in, submits a prompt with a
 * concept and follows the task and its draft through DraftManager's polling. The other checks that
 * canGenerate and the length rule refuse input without any task being stored. tearDown stops
 * polling, clears the login, then stops the server and Koin.
 */
package app.creation

import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import android.os.Looper
import app.draft.DraftManager
import app.draft.Generating
import app.draft.PollingState
import backend.AiVideoEndpoints
import com.evbevio.zaoci.Screen
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Creating an AI video from the creation page's view model, as the app's Koin joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class CreationTest {
    @After
    fun tearDown() {
        // getOrNull at both steps lets teardown run even when Koin never started or holds no
        // DraftManager; polling stops before the server does.
        GlobalContext.getOrNull()?.getOrNull<DraftManager>()?.setPollMode(PollingState.NONE)
        runBlocking { LoginRepository.resetLoginState() }
        BackendServer.stop()
        stopKoin()
    }

    /**
     * The third list of the DescriptionEntity stays empty in every test here.
     */
    private fun vm(text: String, concepts: List<MentionEntity>) = CreationViewModel().apply {
        formState.value = DescriptionEntity(text, concepts, emptyList())
    }

    /** The first event [vm] sends once [action] ran, the main looper turning meanwhile. */
    private fun firstEvent(vm: CreationViewModel, action: () -> Unit): UiEvent {
        val events = ArrayList<UiEvent>()
        // The collector starts before the action so an event sent during it is not missed; the
        // looper idling below lets it run.
        val collector = vm.viewModelScope.launch { vm.promptEvents.collect { events.add(it) } }
        action()
        val deadline = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If no event came within 10 seconds, first throws NoSuchElementException and fails the
        // test.
        collector.cancel()
        return events.first()
    }

    @Test
    fun aPromptWithAConceptBecomesATaskAndADraft() {
        runBlocking { LoginRepository.saveLogin("user-1", "token-1") }
        val cat = MentionEntity("c1", "猫", null, false, false)
        // isLandscape set to true is what the test expects to become aspectRatio 16:9 in the
        // stored task input.
        val vm = vm("@猫 在雪地里跳舞", listOf(cat)).apply { isLandscape.value = true }
        assertTrue(vm.canGenerate())
        val event = firstEvent(vm) { vm.submitGeneration() }

        assertEquals(GenerationStartedEvent, event)
        // isSubmitting is already back to false once the started event has been sent.
        assertFalse(vm.isSubmitting.value)
        // single fails unless exactly one task was stored.
        val input = (BackendServer.table("aiVideoTasks").values.single() as JsonObject)["input"]!!.jsonObject
        assertEquals("@猫 在雪地里跳舞", input["desc"]!!.jsonPrimitive.content)
        assertEquals("16:9", input["aspectRatio"]!!.jsonPrimitive.content)
        val drafts = GlobalContext.get().get<DraftManager>()
        assertTrue(drafts.itemsState.value.first().state is Generating)
        // The new task starts the background polling, which ends once the stand-in has finished it.
        assertTrue(Screen.waitFor { drafts.pollMode.value == PollingState.BACKGROUND })
        // Waits out the server's generation time so the task can finish; the 60-second wait below
        // leaves headroom for the last poll.
        Thread.sleep(AiVideoEndpoints.GENERATION_MS)
        assertTrue(Screen.waitFor(60_000) { drafts.pollMode.value == PollingState.NONE })
        assertFalse(drafts.itemsState.value.first().state is Generating)
    }

    @Test
    fun theCodesRulesRefuseBeforeAnyRequest() {
        // No text or no concept: nothing to generate.
        assertFalse(vm("", listOf(MentionEntity("c1", "猫", null, false, false))).canGenerate())
        assertFalse(vm("跳舞", emptyList()).canGenerate())
        // Over 2000 characters: the toast, no task.
        val long = vm("舞".repeat(2001), listOf(MentionEntity("c1", "猫", null, false, false)))
        // 2001 characters is one over the limit, so the submit sends only the toast event.
        assertEquals(ShowToast("最多可输入2000字"), firstEvent(long) { long.submitGeneration() })
        // No task was stored, so the length check refused the prompt before any task was created.
        assertTrue(BackendServer.table("aiVideoTasks").isEmpty())
    }
}
