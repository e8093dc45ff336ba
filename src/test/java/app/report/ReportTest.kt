/*
 * Checks the report flow two ways. One test goes through the UI, opened by
 * ShareController.reportShare on a launched app; the other drives a ReportViewModel directly for
 * the image rules. The UI test walks the form's checks in order and reads each refusal from the
 * latest toast. After the last refusal it confirms the route has not changed; only an accepted
 * submit returns to main and leaves one row in reports. The image test uses an ImagePicker whose
 * launch delivers the current value of picked, so changing picked chooses what each addImage
 * receives.
 */
package app.report

import android.net.Uri
import app.share5.ShareController
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import picker.ImagePicker

/**
 * Reporting a video from the start (ShareController.reportShare opens share/report): the form's checks
 * (a reason, a description of at most 100 characters, images done uploading), at most five images, and
 * a submit that the backend stand-in keeps, 举报成功 and the dialog closing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ReportTest {
    /**
     * Set by started; tearDown closes it only when a test launched.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.let(Screen::close)
        BackendServer.stop()
        org.koin.core.context.stopKoin()
    }

    /**
     * Tests launch through this so tearDown can close the activity.
     */
    private fun started() = Screen.launch(agreed = true).also { controller = it }

    @Test
    fun aReportIsCheckedThenSubmitted() {
        val activity = started().get()
        GlobalContext.get().get<ShareController>().reportShare("feed", "f1")
        assertTrue(Screen.waitFor { "举报原因" in Screen.texts(activity) })
        // The form's route is kept so later checks can show that refused submits stay on it.
        val form = Screen.route()

        // No reason chosen yet.
        assertTrue(Screen.tap(activity, "确认"))
        // The toast comes after the tap is processed, so each refusal is read after a 300 ms
        // settle.
        Screen.settle(300)
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())

        assertTrue(Screen.tap(activity, "举报原因"))
        assertTrue(Screen.waitFor { "涉嫌欺诈" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "涉嫌欺诈"))
        assertTrue(Screen.tap(activity, "确认"))
        // Once chosen, the reason shows on the form and the image section appears; this reason is
        // what the report later carries as causeId.
        assertTrue(Screen.waitFor { "涉嫌欺诈" in Screen.texts(activity) && "上传图像素材" in Screen.texts(activity) })

        // 101 characters are refused, the counter turning past /100; blank text counts as none.
        assertTrue(Screen.type(activity, 0, "   "))
        assertTrue(Screen.tap(activity, "确认"))
        Screen.settle(300)
        assertEquals("请填写举报信息", ShadowToast.getTextOfLatestToast())
        // The field takes the 101st character instead of cutting it off, so the limit is enforced
        // only on submit.
        assertTrue(Screen.type(activity, 0, "长".repeat(101)))
        Screen.settle(300)
        assertTrue("101" in Screen.texts(activity))
        assertTrue(Screen.tap(activity, "确认"))
        Screen.settle(300)
        assertEquals("举报信息最多100字", ShadowToast.getTextOfLatestToast())
        // The refused submit left the page where it was.
        assertEquals(form, Screen.route())

        // Exactly 100 characters, the limit itself, is accepted. With no images picked, the image
        // checks have nothing to block.
        assertTrue(Screen.type(activity, 0, "长".repeat(100)))
        assertTrue(Screen.tap(activity, "确认"))
        // Success returns to main before the toast is read.
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        val report = BackendServer.table("reports").values.single() as JsonObject
        assertEquals("f1", report["targetId"]!!.jsonPrimitive.content)
        // targetId is the id passed to reportShare, and causeId comes from the reason picked in
        // the list.
        assertEquals("21", report["causeId"]!!.jsonPrimitive.content)
        assertEquals("长".repeat(100), report["desc"]!!.jsonPrimitive.content)
    }

    @Test
    fun atMostFiveImagesAndNoneStillUploadingOrFailed() {
        started()
        val app = RuntimeEnvironment.getApplication()
        // 2000 bytes of 0 to 255 repeating make a small file for the upload to send.
        val image = Uri.fromFile(File(app.cacheDir, "shot.jpg").apply { writeBytes(ByteArray(2_000) { it.toByte() }) })
        var picked = image
        // launch is replaced by a lambda that hands picked to deliver, reading picked each time it
        // runs.
        val picker = ImagePicker().apply { launch = { deliver(picked) } }
        // started() above has already brought the app and backend up before this view model is
        // used.
        val vm = ReportViewModel("f1", "feed")
        vm.updateReason(ReportReason(21, "涉嫌欺诈"))
        vm.updateText("理由")

        // A failed upload blocks the submit until it is removed.
        picked = Uri.parse("file:///no/such/shot.jpg")
        // Passing the runBlocking scope means any coroutine addImage launches in it finishes
        // before runBlocking returns, so the upload state can be read at once.
        runBlocking { vm.addImage(this, picker) }
        // A missing file still adds an entry, marked FAILED rather than dropped.
        assertEquals(UploadStatus.FAILED, vm.images.value.single().uploadState)
        vm.submitReport()
        assertEquals(ReportError("有图片上传失败，请删除后重新上传"), vm.uiState.value)
        // Removing the failed entry empties the list, so the six adds below start from zero.
        vm.removeImage(vm.images.value.single())

        picked = image
        repeat(6) { runBlocking { vm.addImage(this, picker) } }
        // Six adds against a limit of five: the sixth does not grow the list.
        assertEquals(5, vm.images.value.size)
        assertTrue(vm.images.value.all { it.uploadState == UploadStatus.UPLOADED && it.uploadedURL != null })
        vm.submitReport()
        // submitReport returns before the request finishes, so the state is polled.
        assertTrue(Screen.waitFor { vm.uiState.value is ReportSuccess })
        val report = BackendServer.table("reports").values.single() as JsonObject
        // The report carries all five images.
        assertEquals(5, (report["images"] as kotlinx.serialization.json.JsonArray).size)
    }
}
