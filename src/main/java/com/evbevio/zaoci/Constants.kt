package com.evbevio.zaoci

/**
 * Shared so the sending activity and MainActivity use the same extra key.
 */
object Constants {
    // Extra key 用于在主 Activity 接收推送 deeplink
    const val EXTRA_PUSH_DEEPLINK = "push_deeplink"
}
