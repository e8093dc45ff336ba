/*
 * Acts as a short-lived hop between a tapped push and MainActivity: it reads the push_extras JSON,
 * takes params.deeplink from it, and starts MainActivity with that link, the patched extras, title
 * and content. Review-notification links gain title and text query parameters from the push when
 * they lack them. The activity finishes after each intent, whether or not a link was found.
 */
package com.evbevio.zaoci

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import org.json.JSONObject

/**
 * 负责接收推送点击事件，解析 extras 中的 deeplink，
 * 并转发到 `MainActivity` 进行统一路由。
 */
class PushDeeplinkActivity : Activity() {
    companion object {
        const val TAG = "PushDeeplinkActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 立即消费 Intent
        handleIntent(intent) // 处理并转发
        // finish runs even when no link was found, so this activity never stays open.
        finish() // 立即结束自身，交给 MainActivity 处理
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        finish()
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val extras = intent.getStringExtra("push_extras")
        val title = intent.getStringExtra("push_title")
        val content = intent.getStringExtra("push_content")
        val raw = resolveLinkFromExtras(extras)
        // A push without params.deeplink starts nothing.
        if (raw.isNullOrBlank()) {
            Log.w(TAG, "handleIntent: 未能解析 push deeplink，忽略")
            return
        }
        val enriched = augmentLinkIfNeeded(raw, title, content)
        val patchedExtras = patchExtrasWithLink(extras, enriched)
        try {
            val launch =
                Intent(this, MainActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity rather than
                    // stacking a new one, and it then receives this intent through onNewIntent.
                    setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                    )
                    putExtra(com.evbevio.zaoci.Constants.EXTRA_PUSH_DEEPLINK, enriched)
                    if (!patchedExtras.isNullOrBlank()) {
                        putExtra("push_extras", patchedExtras)
                    }
                    // A null title or content becomes an empty string, so both extras are always
                    // present.
                    putExtra("push_title", title ?: "")
                    putExtra("push_content", content ?: "")
                }
            startActivity(launch)
            Log.d(TAG, "handleIntent: 转发 push deeplink 到 MainActivity -> $enriched")
        } catch (t: Throwable) {
            Log.e(TAG, "handleIntent: 转发 push deeplink 失败", t)
        }
    }

    private fun augmentLinkIfNeeded(
        link: String,
        title: String?,
        content: String?,
    ): String =
        try {
            val original = Uri.parse(link)
            val path = original.path?.lowercase() ?: ""
            // The path is lowercased before the substring check, so its case does not matter; any
            // other link is returned unchanged.
            if (!path.contains("/route/page/review-notification")) {
                link
            } else {
                // The query is cleared and rebuilt from the original keys, keeping only the first
                // value of a repeated key; for example .../route/page/review-notification?id=5
                // with title Hi and content Body becomes ...?id=5&title=Hi&text=Body.
                val builder = original.buildUpon().clearQuery()
                val existingKeys = original.queryParameterNames
                for (key in original.queryParameterNames) {
                    original.getQueryParameter(key)?.let { value ->
                        builder.appendQueryParameter(key, value)
                    }
                }
                // A title or text parameter already in the link wins over the push values.
                if (!title.isNullOrBlank() && !existingKeys.contains("title")) {
                    builder.appendQueryParameter("title", title)
                }
                if (!content.isNullOrBlank() && !existingKeys.contains("text")) {
                    builder.appendQueryParameter("text", content)
                }
                builder.build().toString()
            }
        } catch (t: Throwable) {
            Log.w(TAG, "augmentLinkIfNeeded: 处理 review-notification 参数失败，返回原始 link", t)
            link
        }

    private fun patchExtrasWithLink(
        extras: String?,
        link: String,
    ): String? {
        // Blank extras give null, so handleIntent adds no push_extras extra.
        if (extras.isNullOrBlank()) return null
        return try {
            val json = JSONObject(extras)
            // Creates and attaches an empty params object when absent, then sets or overwrites
            // deeplink; unparsable JSON returns the extras unchanged.
            val params = json.optJSONObject("params") ?: JSONObject().also { json.put("params", it) }
            params.put("deeplink", link)
            json.toString()
        } catch (t: Throwable) {
            Log.w(TAG, "patchExtrasWithLink: 写入 deeplink 失败", t)
            extras
        }
    }

    private fun resolveLinkFromExtras(extras: String?): String? {
        if (extras.isNullOrBlank()) return null
        return try {
            val json = JSONObject(extras)
            val params = json.optJSONObject("params")
            // A missing params object, or a missing or blank deeplink, gives null.
            params?.optString("deeplink")?.takeIf { it.isNotBlank() }
        } catch (t: Throwable) {
            Log.w(TAG, "resolveLinkFromExtras: 解析失败", t)
            null
        }
    }
}
