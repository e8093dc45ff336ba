/*
 * Runs ImageGenViewModel with user u1 logged in and Koin started by TestKoin. Each loop round runs
 * the main looper's queued work, gives background work 20 ms, then moves the clock 5 s to the next
 * poll. The rounds repeat until generation stops and no polling job remains, or a real-time limit
 * passes. The tests check the images returned, an audit failure message, polling that gives up on
 * a task answering 404, and a generate call made while the reference image is still uploading.
 */
package imagegen

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.login2.LoginRepository
import app.upload.UploadService
import backend.BackendServer
import com.evbevio.zaoci.Screen
import credential.CredentialProvider
import credential.StsCredentialProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.evbevio.zaoci.TestKoin
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The image generator (selroza/imagegenerator) against the backend stand-in: create-image-task, then query-image-task every 5 s. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ImageGeneratorTest {
    @Before
    fun setUp() {
        TestKoin.start()
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
    }

    @After
    fun tearDown() {
        TestKoin.stop()
    }

    /**
     * Returns the view model and every effect collected during the run. The collector lives in
     * viewModelScope, so it keeps running for the view model's whole life.
     */
    private fun generate(prompt: String): Pair<ImageGenViewModel, List<ImageEffect>> {
        val vm = ImageGenViewModel(ImageType.AVATAR, null, prompt, null, emptyList())
        val effects = mutableListOf<ImageEffect>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        vm.generate()
        // Each round lets the request answer, then moves the clock to the next poll.
        val deadline = System.currentTimeMillis() + 20_000
        // The loop continues while either the flag or the polling job is set, so a poll that is
        // still scheduled after isGenerating drops still runs. The 20 s real-time deadline stops a
        // run that never settles.
        while ((vm.uiState.value.isGenerating || vm.pollingJob != null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        return vm to effects
    }

    @Test
    fun aPromptGeneratesItsImages() {
        val (vm, effects) = generate("一只橘猫")
        val images = vm.uiState.value.generatedImages
        // Four images are expected. The effects list is used as the failure message, so any toast
        // explaining a shortfall is shown.
        assertEquals(effects.toString(), 4, images.size)
        assertFalse(vm.uiState.value.isGenerating)
        // The pictures are the stand-in's, made for this task.
        assert(images.all { it.previewURL!!.contains("/files/ai-image/") })
    }

    @Test
    fun anAuditFailureEndsPollingWithItsMessage() {
        // Marks the word as an audit hit on the server; the prompt below contains it.
        BackendServer.table("auditWords")["血腥"] = JsonPrimitive(true)
        val (vm, effects) = generate("血腥的场面")
        // The only effect is a toast naming the flagged word, and no images are kept.
        assertEquals(listOf(ShowToast("描述包含违规内容「血腥」，请修改后重试")), effects)
        assertEquals(0, vm.uiState.value.generatedImages.size)
        assertFalse(vm.uiState.value.isGenerating)
    }

    @Test
    fun pollingGivesUpAfterSixtyAttempts() {
        // A task the backend no longer knows answers 404 at each query.
        val vm = ImageGenViewModel(ImageType.REFERENCE, "gone", "", null, emptyList())
        val effects = mutableListOf<ImageEffect>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        var polls = 0
        // The 200-round cap ends the loop if polling never stops. The later check that at least 60
        // rounds ran shows polling did not give up earlier.
        while (vm.pollingJob != null && polls < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            polls++
        }
        assertEquals(listOf(ShowToast("生成超时，请稍后重试")), effects)
        assert(polls >= 60) { "polls=$polls" }
    }

    @Test
    fun generatingWhileTheReferenceUploadsAsksToWait() {
        // The uploads as the app's Koin holds them (SdkInitializer), against the backend stand-in.
        loadKoinModules(module {
            single<CredentialProvider> { StsCredentialProvider(get()) }
            single { UploadService(get(), get()) }
        })
        // 2,000 bytes counting 0 to 255 and wrapping give the upload real content to send.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "reference.jpg").apply { writeBytes(ByteArray(2_000) { it.toByte() }) }
        val vm = ImageGenViewModel(ImageType.REFERENCE, null, "一只橘猫", null, emptyList())
        val effects = mutableListOf<ImageEffect>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        // Picking the reference image starts its upload in the background.
        vm.handleIntent(OnReferenceImagePicked(Uri.fromFile(file), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        // The upload is still on its way (the main looper has not run since): generating waits for it.
        vm.generate()
        assertTrue(Screen.waitFor { effects.isNotEmpty() })
        // Only the first effect is checked; more may follow once the upload ends.
        assertEquals(ShowToast("图片尚未上传完成"), effects.first())
        // Once the upload is done, the reference is the stand-in's.
        assertTrue(Screen.waitFor { !vm.uiState.value.isReferenceUploading })
        val url = vm.uiState.value.referenceImageURL
        // The URL is the failure message, and it must point under the upload path.
        assertTrue(url.toString(), url != null && url.contains("/zaoci-upload/upload/"))
    }
}
