/*
 * Covers QQShare and WeChatShare through the host. QQ counts as installed once its package is
 * added to Robolectric's package manager. A QQ share then starts an activity for result on the
 * resumed activity, and its promise settles when the host passes on onActivityResult. For WeChat,
 * a reflection proxy is put into the module's static sharedApi field after the host starts; it
 * records each request, and a share settles when handleShareResponse gets WeChat's response. The
 * last test stops and restarts the host to show that a deep link arriving while JS is down is kept
 * for getPendingDeepLink, and that later links go out as events.
 */
package com.evbevio.zaoci.rn

import android.app.Activity
import android.content.pm.PackageInfo
import com.evbevio.zaoci.MainApplication
import com.evbevio.zaoci.rn.RnHost.call
import com.evbevio.zaoci.rn.RnHost.eventsNamed
import com.evbevio.zaoci.rn.RnHost.resumeActivity
import com.evbevio.zaoci.wechatshare.WeChatShareModule
import com.tencent.connect.common.Constants
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** QQShare and WeChatShare: their argument checks, a QQ share through the QQ app's answer, WeChat's deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ShareModulesTest {
    /**
     * Registers the QQ package so the module's installed check finds it.
     */
    private fun installQq() = shadowOf(RnHost.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })

    @Test
    fun qqShareGoesToTheQqAppAndSettlesWithItsAnswer() {
        val host = RnHost.start()
        assertEquals(false, host.call("QQShare", "isQQInstalled")!!.value)
        val activity = host.resumeActivity()
        // An activity is present here but QQ is not installed yet, so the share rejects with
        // NOT_INSTALLED.
        assertEquals("NOT_INSTALLED", host.call("QQShare", "shareToQQ", mapOf("url" to "https://app.example/v/1"))!!.code)
        installQq()
        assertEquals(true, host.call("QQShare", "isQQInstalled")!!.value)

        // The 300-character name is used as the title and cut to 200 characters. With no summary
        // given, a default summary is sent. No imageUrl key is set when there is no image, and
        // "url" is accepted as the target URL.
        val shared = host.call("QQShare", "shareToQQ", mapOf("name" to "x".repeat(300), "url" to "https://app.example/v/1"))!!
        val sent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Constants.REQUEST_QQ_SHARE, sent.requestCode)
        val params = sent.intent.extras!!
        assertEquals(200, params.getString("title")!!.length)
        assertEquals("来自造次App的精彩内容", params.getString("summary"))
        assertEquals("https://app.example/v/1", params.getString("targetUrl"))
        assertFalse(params.containsKey("imageUrl"))
        assertEquals("Zaoci", params.getString("appName"))
        // A second share replaces the first, which is cancelled.
        val second = host.call("QQShare", "shareToQQ", mapOf("targetUrl" to "https://app.example/v/2"))!!
        assertEquals("CANCELLED", shared.code)
        // RESULT_OK resolves the share that is pending now, which is the second one.
        host.onActivityResult(activity, Constants.REQUEST_QQ_SHARE, Activity.RESULT_OK, null)
        assertTrue(second.isSettled && !second.isRejected)

        val cancelled = host.call("QQShare", "shareToQQ", mapOf("targetUrl" to "https://app.example/v/3"))!!
        // A cancelled result rejects with CANCEL. This differs from CANCELLED, the code given to a
        // share that another share replaced.
        host.onActivityResult(activity, Constants.REQUEST_QQ_SHARE, Activity.RESULT_CANCELED, null)
        assertEquals("CANCEL", cancelled.code)
    }

    @Test
    fun shareArgumentsAreCheckedFirst() {
        val host = RnHost.start()
        // Without an activity the share fails with NO_ACTIVITY before the arguments are checked.
        assertEquals("NO_ACTIVITY", host.call("QQShare", "shareToQQ", mapOf("url" to "https://app.example/v/1"))!!.code)
        host.resumeActivity()
        installQq()
        // A blank url is a PARAM_ERROR. A WeChat share with only a title and no target URL is one
        // too.
        assertEquals("PARAM_ERROR", host.call("QQShare", "shareToQQ", mapOf("title" to "t", "url" to " "))!!.code)
        assertEquals("PARAM_ERROR", host.call("WeChatShare", "shareToWeChat", mapOf("title" to "t"), "timeline")!!.code)
        // No WeChat app on this device.
        assertEquals("NOT_INSTALLED", host.call("WeChatShare", "shareToWeChat", mapOf("targetUrl" to "https://app.example/v/1"), null)!!.code)
    }

    @Test
    fun weChatShareSendsTheWebPageToTheSceneAndSettlesWithWeChatsAnswer() {
        // A copy-on-write list, because sendReq may run on another thread while the test thread
        // reads the list. In the proxy, any other method returns false if its return type is
        // boolean and null otherwise, so unexpected calls do not throw.
        val sent = java.util.concurrent.CopyOnWriteArrayList<SendMessageToWX.Req>()
        // WeChat as the SDK sees it: installed, taking each request.
        val wechat = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> sent.add(args[0] as SendMessageToWX.Req)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as IWXAPI
        val host = RnHost.start()
        // This is set after start, since start clears sharedApi and would undo it.
        WeChatShareModule::class.java.getDeclaredField("sharedApi").apply { isAccessible = true }.set(null, wechat)

        // The scene "TimeLine" maps to WXSceneTimeline whatever its case, and the title is trimmed
        // to "标题".
        val shared = host.call("WeChatShare", "shareToWeChat", mapOf("title" to " 标题 ", "targetUrl" to "https://app.example/v/1"), "TimeLine")!!
        // The request reaches the proxy off the test thread, so the test polls for it while
        // letting the main thread run.
        assertTrue(RnHost.waitFor { sent.size == 1 })
        val req = sent.single()
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertEquals("标题", req.message.title)
        assertEquals("来自造次App的精彩内容", req.message.description)
        assertEquals("https://app.example/v/1", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        // WeChat's OK response, followed by running the main looper, resolves the pending promise.
        WeChatShareModule.handleShareResponse(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        RnHost.idle()
        assertTrue(shared.isSettled && !shared.isRejected)

        val cancelled = host.call("WeChatShare", "shareToWeChat", mapOf("targetUrl" to "https://app.example/v/2"), "session")!!
        assertTrue(RnHost.waitFor { sent.size == 2 })
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent[1].scene)
        // ERR_USER_CANCEL rejects the pending share with CANCEL.
        WeChatShareModule.handleShareResponse(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        RnHost.idle()
        assertEquals("CANCEL", cancelled.code)
    }

    @Test
    fun weChatDeepLinkIsKeptUntilJsIsRunningThenSent() {
        val host = RnHost.start()
        // With the host destroyed no JS is running, so the link is stored as pending. Its
        // surrounding spaces are trimmed.
        host.destroy()
        WeChatShareModule.handleDeepLinkFromWechat(RnHost.app, " zaoci://x/route/page/feed ")
        host.start()
        assertEquals("zaoci://x/route/page/feed", host.call("WeChatShare", "getPendingDeepLink")!!.value)
        // Reading the pending link also clears it, so a second read returns null.
        assertNull(host.call("WeChatShare", "getPendingDeepLink")!!.value)

        val links = ArrayList<Any?>()
        host.addListener("onWeChatDeepLink") { links.add(it) }
        // While JS is running, the link goes out as exactly one onWeChatDeepLink event and is not
        // kept as pending.
        WeChatShareModule.handleDeepLinkFromWechat(RnHost.app, "zaoci://x/route/page/search")
        assertEquals(listOf("zaoci://x/route/page/search"), links)
        assertEquals(1, host.eventsNamed("onWeChatDeepLink").size)
        assertNull(host.call("WeChatShare", "getPendingDeepLink")!!.value)
    }
}
