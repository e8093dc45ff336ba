// Stands in for the SolarEngine SDK's com.reyun.solar.engine.h5bridge.NativeInteractiveH5Util: a(webView, value) is its R8-renamed hand-over to the page, which hands nothing on here.
package com.reyun.solar.engine.h5bridge;

import android.webkit.WebView;

public class NativeInteractiveH5Util {
    public static void a(WebView webView, String value) {}
}
