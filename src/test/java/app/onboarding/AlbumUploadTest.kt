/*
 * Creates OnboardingViewModel in album_local mode for a file path and waits until no local image
 * is pending, then reads the state. A readable file must end as the single uploaded URL in the
 * full, thumbnail and uploaded sets. A path that does not exist must leave no thumbnail. Teardown
 * stops the backend and Koin.
 */
package app.onboarding

import android.os.Looper
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The result page's album_local mode, with the app's Koin: the picked file is uploaded (ImageRepository over UploadService) into its slot; a file that can't be read loses its slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.albumuploadtest"])
class AlbumUploadTest {
    @After
    fun tearDown() {
        BackendServer.stop()
        stopKoin()
    }

    /**
     * The loop ends when localImageIndices is empty or after ten seconds, whichever comes first.
     * The main looper is idled on each pass so the view model's posted updates land.
     */
    private fun settled(path: String): OnboardingViewModel {
        val vm = OnboardingViewModel("album_local", path, "onboarding", true)
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.state.value.localImageIndices.isNotEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm
    }

    @Test
    fun aPickedImageIsUploadedIntoItsSlot() {
        // 2000 bytes counting up from 0 and wrapping as bytes; the content is arbitrary, it only
        // has to be readable.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        val state = settled(file.absolutePath).state.value
        val url = state.fullImages.single()
        assertTrue(url, url.contains("/zaoci-upload/upload/"))
        assertEquals(listOf(url), state.thumbnailImages)
        assertEquals(setOf(url), state.uploadedImageUrls)

        // A missing file loses its slot, so settling ends with an empty thumbnail list.
        assertEquals(emptyList<String>(), settled("/no/such/picked.jpg").state.value.thumbnailImages)
    }
}
