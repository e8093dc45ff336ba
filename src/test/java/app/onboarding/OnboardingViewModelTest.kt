/*
 * Tests OnboardingViewModel against image tasks that ShareService creates on BackendServer. Each
 * test first creates a task and then builds a view model for its id. It then pumps the main looper
 * with settle until no slot is loading, and checks which index sets the state ends with. setUp
 * registers ImageTaskService in TestKoin and saves login u1 before any task is made, and tearDown
 * stops Koin after each test. result starts collecting the view model's events before settling, so
 * messages sent while the slots load land in the returned list.
 */
package app.onboarding

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.login2.LoginRepository
import app.share.ShareService
import backend.BackendServer
import androidx.compose.runtime.mutableStateOf
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import com.evbevio.zaoci.TestKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The character image result's prompt mode: the task's four images fill the slots (ImageTaskService over ShareService's polling), an audit failure blocks them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class OnboardingViewModelTest {
    @Before
    fun setUp() {
        // ImageTaskService is the only module this test adds to TestKoin; its constructor argument
        // is resolved by Koin's get().
        TestKoin.start { single { ImageTaskService(get()) } }
        // runBlocking holds setUp until the login is stored, so every task a test creates
        // afterwards is made with u1 saved.
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
    }

    @After
    fun tearDown() {
        TestKoin.stop()
    }

    private fun result(prompt: String): Pair<OnboardingViewModel, List<Any>> {
        // runBlocking waits for the backend's task id, which the view model is then built with.
        val taskId = runBlocking { ShareService(5).generateImages(prompt) }
        val vm = OnboardingViewModel("prompt", taskId, "onboarding", true)
        val events = mutableListOf<Any>()
        // The collector is launched before settle, so an event the view model sends during
        // loading, such as the audit message, is collected as the looper runs.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        settle(vm)
        return vm to events
    }

    private fun settle(vm: OnboardingViewModel) {
        // The 20-second cap ends the loop even if a slot never stops loading; the assertions that
        // follow then report the state reached.
        val deadline = System.currentTimeMillis() + 20_000
        while (vm.state.value.loadingIndices.isNotEmpty() && System.currentTimeMillis() < deadline) {
            // idle runs the main-thread work queued so far.
            shadowOf(Looper.getMainLooper()).idle()
            // The short real sleep gives the background threads time to answer before the looper
            // is pumped again.
            Thread.sleep(20)
            // idleFor advances Robolectric's main-looper clock by five seconds, so posts delayed
            // by polling intervals run without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        // A last idle runs what the final state change posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPromptTaskFillsTheFourSlots() {
        val (vm, _) = result("一只橘猫")
        val state = vm.state.value
        assertEquals(4, state.thumbnailImages.size)
        assert(state.thumbnailImages.all { it.contains("/files/ai-image/") }) { state.thumbnailImages.toString() }
        assertEquals(state.thumbnailImages, state.fullImages)
        // The union of the three sets is empty only if no slot errored, was blocked or timed out.
        assertEquals(emptySet<Int>(), state.errorIndices + state.blockedIndices + state.timeoutIndices)
    }

    @Test
    fun aTaskWithFewerImagesTimesOutTheSlotsLeft() {
        val taskId = runBlocking { ShareService(5).generateImages("一只橘猫") }
        val tasks = BackendServer.table("imageTasks")
        // The stored task is copied with imgCount set to 2, so it yields two images; slots 0 and 1
        // fill and slots 2 and 3 are expected to time out.
        tasks[taskId] = kotlinx.serialization.json.JsonObject((tasks[taskId] as kotlinx.serialization.json.JsonObject) + ("imgCount" to JsonPrimitive(2)))
        val vm = OnboardingViewModel("prompt", taskId, "onboarding", true)
        settle(vm)
        val state = vm.state.value
        assertEquals(emptySet<Int>(), state.loadingIndices)
        assertEquals(setOf(2, 3), state.timeoutIndices)
    }

    @Test
    fun anAiEditOfTheChosenImageAddsItsTaskSlots() {
        val (vm, _) = result("一只橘猫")
        val chosen = vm.state.value.fullImages[0]
        val editor = ImageGenViewModel(chosen)
        editor.onPromptChange("戴上帽子")
        var closed = false
        // generateAction returns a function that is invoked right away; vm::appendTask is what
        // adds the edit's task to this view model, and the last lambda records that the editor
        // closed.
        generateAction(vm.viewModelScope, mutableStateOf(false), editor, vm::appendTask) { closed = true }()
        val deadline = System.currentTimeMillis() + 10_000
        // The edit's task adds four slots after the first four, so eight thumbnails show that it
        // was appended.
        while (vm.state.value.thumbnailImages.size < 8 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // targetIndex 4 is the first of the appended slots, right after indices 0 to 3.
        assertEquals(4, vm.state.value.targetIndex)
        settle(vm)
        val state = vm.state.value
        assert(closed && state.thumbnailImages.size == 8 && state.thumbnailImages.all { it.isNotBlank() }) { state.toString() }
        // single fails unless exactly one stored task carries the edit prompt.
        val task = BackendServer.table("imageTasks").values.map { it as kotlinx.serialization.json.JsonObject }.single { "戴上帽子" in it["prompt"].toString() }
        assertEquals(chosen, (task["referenceImages"] as kotlinx.serialization.json.JsonArray).single().let { (it as JsonPrimitive).content })
    }

    @Test
    fun anAuditFailureBlocksTheSlotsAndRetryRefuses() {
        // Storing the word in auditWords makes a prompt containing it fail the audit.
        BackendServer.table("auditWords")["血腥"] = JsonPrimitive(true)
        val (vm, events) = result("血腥的场面")
        assertEquals(setOf(0, 1, 2, 3), vm.state.value.blockedIndices)
        assertEquals(listOf(ShowMessage("描述包含违规内容「血腥」，请修改后重试")), events)
        // Retrying a blocked slot is expected to refuse with a message and start no load.
        vm.retry(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShowMessage("包含无法生成的内容"), events.last())
        assertEquals(emptySet<Int>(), vm.state.value.loadingIndices)
    }
}
