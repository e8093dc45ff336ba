package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.content.pm.PackageInfo
import app.auth.AuthShareClient
import app.share4.QqShareService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import app.share4.ShareCancelled
import app.share4.WechatShareService
import app.share5.ShareController
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import com.evbevio.zaoci.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.security.cert.Certificate
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A user's share panel from the start: its targets, the share card from share/get (cut to 50
 * characters, the fallback link), WeChat's sendReq, the 5 s timeout and the return through
 * MainActivity.onResume, which reports the share; WeChat's answer through WXEntryActivity; QQ's
 * share through the QQ Open SDK client and its answer (complete, cancel, error) through
 * ComposeActivity.onActivityResult; the QQ Open SDK client's keystore helper, which seals each
 * message under its own IV.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.sharetest"])
class ShareTest {
    private val sent = mutableListOf<BaseReq>()
    private var answer: BaseReq? = null

    /** WeChat as the SDK sees it: installed, taking each request; handleIntent answers [answer]'s cancel. */
    private val wechat = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
        when (method.name) {
            "isWXAppInstalled" -> true
            "sendReq" -> sent.add(args[0] as BaseReq)
            "handleIntent" -> true.also { (args[1] as IWXAPIEventHandler).onResp(SendMessageToWX.Resp().apply { errCode = -2 }) }
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as IWXAPI

    /** A start after consent was given: the home is the start route. */
    private fun started(): ActivityController<MainActivity> {
        return Screen.launch(agreed = true)
    }

    @Test
    fun wechatShareOfAUserTimesOutAndCountsOnReturn() {
        val controller = started()
        val bio = "这是一段很长的个人简介".repeat(6)
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "小明"); put("bio", bio) }
        WechatShareService.INSTANCE.wxApi = wechat

        GlobalContext.get().get<ShareController>().request("u1")
        assertTrue(Screen.waitFor(15_000) { "分享至" in Screen.texts(controller.get()) })
        assertTrue(Screen.texts(controller.get()).containsAll(listOf("微信好友", "朋友圈", "QQ", "复制链接")))
        assertTrue(Screen.tap(controller.get(), "微信好友"))
        assertTrue(Screen.waitFor { sent.isNotEmpty() })

        val message = (sent.single() as SendMessageToWX.Req).message
        assertEquals("小明", message.title)
        assertEquals(bio.take(50), message.description)
        assertEquals("https://www.share-site.example/share/profile/u1", (message.mediaObject as WXWebpageObject).webpageUrl)
        assertTrue(WechatShareService.INSTANCE.awaitingResult)

        // Back from WeChat after the 5 s: the share counts as done and is reported.
        ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(WechatShareService.INSTANCE.timedOut)
        controller.pause().resume()
        assertTrue(Screen.waitFor { BackendServer.table("shareReports").isNotEmpty() })
        assertEquals("user", ((BackendServer.table("shareReports").values.single() as JsonObject)["shareType"] as JsonPrimitive).content)
        assertFalse(WechatShareService.INSTANCE.awaitingResult)
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.qqsharetest"])
    fun qqShareAnswersThroughOnActivityResult() {
        val controller = started()
        val activity = controller.get()
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "小红") }
        // QQ on the device, new enough to share links.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq"; versionName = "8.9.0" })

        fun shareToQq(): Intent {
            GlobalContext.get().get<ShareController>().request("u2")
            assertTrue(Screen.waitFor(15_000) { "QQ" in Screen.texts(activity) })
            assertTrue(Screen.tap(activity, "QQ"))
            var sent: ShadowActivity.IntentForResult? = null
            assertTrue(Screen.waitFor { shadowOf(activity).nextStartedActivityForResult?.also { sent = it } != null })
            return sent!!.let { assertEquals(10103, it.requestCode); it.intent }
        }

        // QQ gets the share card; its "complete" answer toasts, and the share is reported.
        val intent = shareToQq()
        assertEquals("com.tencent.mobileqq", intent.`package`)
        assertEquals("小红", intent.getStringExtra("title"))
        assertEquals("https://www.share-site.example/share/profile/u2", intent.getStringExtra("targetUrl"))
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("key_action", "action_share").putExtra("result", "complete"))
        assertTrue(Screen.waitFor { BackendServer.table("shareReports").isNotEmpty() })
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, QqShareService.INSTANCE.callback)

        // A cancelled share toasts and is not reported.
        val again = shareToQq()
        shadowOf(activity).receiveResult(again, Activity.RESULT_CANCELED, null)
        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "取消分享" })
        assertEquals(1, BackendServer.table("shareReports").size)

        // QQ's error toasts its message, clears the pending share and is not reported.
        val failed = shareToQq()
        shadowOf(activity).receiveResult(failed, Activity.RESULT_OK, Intent().putExtra("key_action", "action_share").putExtra("result", "error"))
        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "unknown error" })
        assertEquals(null, QqShareService.INSTANCE.shareParams)
        assertEquals(1, BackendServer.table("shareReports").size)
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.qqkeystoretest"])
    fun qqKeystoreSealsEachMessageUnderItsOwnIv() {
        // The keystore helper over an RSA pair under "KEYSTORE_AES", as generateKeyPair leaves it.
        val rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair()
        val cert = object : Certificate("X.509") {
            override fun getEncoded() = ByteArray(0)
            override fun verify(key: PublicKey) {}
            override fun verify(key: PublicKey, sigProvider: String) {}
            override fun toString() = "KEYSTORE_AES"
            override fun getPublicKey(): PublicKey = rsa.public
        }
        val keyStore = KeyStore.getInstance("BKS", BouncyCastleProvider()).apply { load(null); setKeyEntry("KEYSTORE_AES", rsa.private, CharArray(0), arrayOf(cert)) }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("KEYSTORE_SETTING", Context.MODE_PRIVATE)
        val client = AuthShareClient(keyStore, prefs).apply { storeEncryptedKey() }

        // The same text sealed twice gives two different messages, and each opens again.
        val first = client.encrypt("token")
        val second = client.encrypt("token")
        assertNotEquals(first, second)
        assertEquals("token", client.decrypt(first))
        assertEquals("token", client.decrypt(second))
        // A message sealed under the IV stored under "PREF_KEY_IV" still opens.
        val iv = IvParameterSpec(Base64.decode(prefs.getString("PREF_KEY_IV", ""), Base64.DEFAULT))
        val stored = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, client.getSecretKey(), iv) }.doFinal("token".toByteArray())
        assertEquals("token", client.decrypt(Base64.encodeToString(stored, Base64.DEFAULT)))
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.wxentrytest"])
    fun wechatCancelArrivesThroughWXEntryActivity() {
        started()
        val service = WechatShareService.INSTANCE
        service.wxApi = wechat
        val results = mutableListOf<Any?>()
        service.callback = { result: Any? -> results.add(result) }
        service.awaitingResult = true

        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).create().get()
        // The answer is handed to the share service's main-thread handler.
        ShadowLooper.idleMainLooper()
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Any?>(ShareCancelled), results)
        assertFalse(service.awaitingResult)
        assertTrue(entry.isFinishing)
    }
}
