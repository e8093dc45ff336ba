/*
 * Turns the Intent returned from an authorization activity into a single call on the listener that
 * a_2.t().v(11101) returns. RESULT_CANCELED leads to onCancel. A usable RESULT_OK result is
 * forwarded through a_2.t().x. Every other case passes a d0_2 carrying -6 and a message to the
 * listener's c. For RESULT_OK, the Bundle under key_auth_result_data must hold a JSON string in
 * key_response with either a non-empty openid and access_token, or a non-empty proxy_code and a
 * non-zero proxy_expires_in. With no listener, handling ends with only a log line.
 */
package app.auth2

import a8.d0_2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import ki.a_2
import org.json.JSONObject

/**
 * 授权回调处理
 */
class AuthActionHandler: AuthResultHandler {
    // 处理openid授权
    override fun handleAuthResult(intent: Intent?, errMsg: Bundle?) {
        // The listener is looked up before anything else, so when none is registered even a cancel
        // or a failure is only logged.
        val authListener = a_2.t().v(11101)
        if (authListener == null) {
            a_2.o("AuthActionHandler", "handleActionAuth listener is null")
            return
        }
        if (intent == null) {
            a_2.o("AuthActionHandler", "handleActionAuth intent null")
            authListener.c(
                d0_2(
                    -6,
                    "无法解析回调数据：intent数据为空",
                    "无法解析回调数据：intent数据为空"
                )
            )
            return
        }
        // Int.MIN_VALUE is the default when the extra is absent. It matches neither RESULT_OK (-1)
        // nor RESULT_CANCELED (0), so a missing code falls to the else branch and is reported as
        // resultCode=-2147483648.
        val resultCode = intent.getIntExtra("key_auth_result_code", Int.MIN_VALUE)
        a_2.z("AuthActionHandler", "handleActionAuth resultCode: $resultCode")
        when (resultCode) {
            Activity.RESULT_OK -> {
                val resultData =
                    intent.getBundleExtra("key_auth_result_data") // 解析data
                if (resultData == null) {
                    a_2.o("AuthActionHandler", "handleActionAuth resultOk but data is null")
                    authListener.c(
                        d0_2(
                            -6,
                            "无法解析回调数据：data为空",
                            "无法解析回调数据：data为空"
                        )
                    )
                    return
                }
                // Each path through the try and the catch below assigns this flag, so it needs no
                // initial value.
                var isAuthJsonValid: Boolean
                try {
                    // getString gives null for a missing key, and TextUtils.isEmpty treats null
                    // like an empty string, so both cases mark the data invalid without reaching
                    // the JSON parser.
                    val jsonStr = resultData.getString("key_response");
                    if (TextUtils.isEmpty(jsonStr)) {
                        isAuthJsonValid = false
                    } else {
                        // A malformed string makes the JSONObject constructor throw JSONException,
                        // which the catch turns into an invalid result instead of a crash.
                        val jsonObject = JSONObject(jsonStr)
                        val openid = jsonObject.optString("openid")
                        val accessToken = jsonObject.optString("access_token")
                        val proxyCode = jsonObject.optString("proxy_code")
                        // optString returns an empty string and optLong returns 0 for absent keys.
                        // For example, {"proxy_code":"x"} without proxy_expires_in fails the
                        // second check because 0 counts as missing, and an openid without an
                        // access_token falls through to that proxy check.
                        val proxyExpiresIn = jsonObject.optLong("proxy_expires_in")
                        // 有openid && accessToken 视为有效
                        if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(accessToken)) {
                            a_2.z(
                                "AuthActionHandler",
                                "--checkAuthJsonDataValid--openid and token not empty, setResult ACTIVITY_OK"
                            )
                            isAuthJsonValid = true
                        } else if (!TextUtils.isEmpty(proxyCode) && proxyExpiresIn != 0L) {
                            // 有proxy_code && proxy_expires_in 同样视为有效
                            a_2.z(
                                "AuthActionHandler",
                                "--checkAuthJsonDataValid--proxy_code and proxy_expires_in are valid"
                            )
                            isAuthJsonValid = true
                        } else {
                            a_2.N(
                                "AuthActionHandler",
                                "--checkAuthJsonDataValid--openid or token is empty, setResult ACTIVITY_CANCEL"
                            )
                            isAuthJsonValid = false
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    a_2.o("AuthActionHandler", "--checkAuthJsonDataValid--parse response failed")
                    a_2.p("AuthActionHandler", "--checkAuthJsonDataValid--parse response exception", ex)
                    isAuthJsonValid = false
                }
                // Only the JSON is checked here; the forwarded Intent carries every entry of
                // resultData, including key_response, plus key_action set to action_login, and
                // goes to a_2.t().x together with the listener.
                if (isAuthJsonValid) {
                    val data = Intent()
                    data.putExtra("key_action", "action_login")
                    data.putExtras(resultData)
                    a_2.t().x(data, authListener)
                } else {
                    a_2.o("AuthActionHandler", "handleActionAuth resultOk but data is invalid")
                    authListener.c(
                        d0_2(
                            -6,
                            "无法解析回调数据：data解析异常",
                            "无法解析回调数据：data解析异常"
                        )
                    )
                }
            }
            Activity.RESULT_CANCELED -> {
                authListener.onCancel()
            }
            else -> {
                // Any other code, including the absent-code default, is placed as a number in both
                // messages of the d0_2.
                authListener.c(
                    d0_2(
                        -6,
                        "无法解析回调数据：resultCode=$resultCode",
                        "无法解析回调数据：resultCode=$resultCode"
                    )
                )
            }
        }
    }
}
