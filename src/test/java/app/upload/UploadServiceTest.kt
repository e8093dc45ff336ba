package app.upload

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * UploadService as the app's Koin holds it, against the backend stand-in: each path form the
 * callers pass is stored through the OSS SDK under the credential's folder, and the returned URL
 * serves the same bytes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class UploadServiceTest {
    @After
    fun tearDown() {
        BackendServer.stop()
        stopKoin()
    }

    /** A picker's provider, as far as its type (the bytes are registered with the resolver). */
    class PickedImages : ContentProvider() {
        /**
         * Only onCreate and getType matter: the content URI carries no file extension, unlike the
         * other two path forms, and the remaining members return null or 0.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun uploaded(path: String): ByteArray {
        val result = runBlocking { GlobalContext.get().get<UploadService>().upload(path, null) }
        assertTrue(result.toString(), result is UploadResult.Success)
        val url = (result as UploadResult.Success).data.url
        assertTrue(url, url.contains("/zaoci-upload/upload/"))
        return URL(url).readBytes()
    }

    @Test
    fun eachPathFormIsStoredAndServed() {
        val app = RuntimeEnvironment.getApplication()
        // it.toByte() cycles through 256 values, and 20,000 is not a multiple of 256, so a
        // truncated or shifted copy would not compare equal.
        val bytes = ByteArray(20_000) { it.toByte() }
        val file = File(app.cacheDir, "cover.jpg").apply { writeBytes(bytes) }
        assertArrayEquals(bytes, uploaded(file.absolutePath))
        assertArrayEquals(bytes, uploaded(Uri.fromFile(file).toString()))
        // The provider is registered under the authority "picked". registerInputStream gives
        // Robolectric's resolver the bytes to return for that exact URI.
        Robolectric.buildContentProvider(PickedImages::class.java).create("picked")
        shadowOf(app.contentResolver).registerInputStream(Uri.parse("content://picked/images/1"), ByteArrayInputStream(bytes))
        assertArrayEquals(bytes, uploaded("content://picked/images/1"))
        // There are three keys because each upload is stored under its own name; the text after
        // the last dot is jpg for all three forms.
        assertEquals(listOf("jpg", "jpg", "jpg"), BackendServer.files.keys.map { it.substringAfterLast('.') })
    }

    @Test
    fun aMissingFileIsRefusedBeforeAnyCredential() {
        val result = runBlocking { GlobalContext.get().get<UploadService>().upload("/no/such/file.mp4", null) }
        // Failure is compared by equality, so the message must match exactly.
        assertEquals(UploadResult.Failure("文件不可访问"), result)
        // An empty stsTokens table shows that the file check runs before any credential is
        // requested.
        assertTrue(BackendServer.table("stsTokens").isEmpty())
    }
}
