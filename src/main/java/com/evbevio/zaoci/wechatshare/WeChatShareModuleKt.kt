/*
 * Returns a map's string entry, or null when the key is absent or null.
 */
@file:JvmName("WeChatShareModuleKt")

package com.evbevio.zaoci.wechatshare

import com.facebook.react.bridge.ReadableMap

internal fun ReadableMap.optString(key: String): String? {
  return if (hasKey(key) && !isNull(key)) getString(key) else null
}
