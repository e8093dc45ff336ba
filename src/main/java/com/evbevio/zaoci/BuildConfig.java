package com.evbevio.zaoci;

/**
 * The build's constants that Gradle would generate: the WeChat app id the share module registers
 * (the same placeholder Video3Application registers).
 */
public final class BuildConfig {
    public static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    private BuildConfig() {}
}
