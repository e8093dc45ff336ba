/*
 * A click handler that opens one of two legal pages in the in-app web view. kind 0, 2 and 4 pick
 * the terms page; 1, 3 and any other value pick the privacy page. Before navigating, the optional
 * controller is notified.
 */
package app.login3;

import app.compose.core.NavigationHelper;
import app.webview.WebViewUrls;
import kj.Unit;
import r2.b2_2;
import r2.d1_2;

public final class PolicyLinkAction implements zj.a_2 {

    /**
     * Selects the page; only 0, 2 and 4 lead to the terms page.
     */
    public final int kind;

    public final b2_2 onOpen;

    /**
     * controller may be null; invoke then skips straight to navigation.
     */
    public PolicyLinkAction(b2_2 controller, int i) {
        this.kind = i;
        this.onOpen = controller;
    }

    @Override // zj.a_2
    public final Object invoke() {
        Object unit = Unit.a;
        switch (this.kind) {
            case 0:
            case 2:
            case 4:
                b2_2 controller = this.onOpen;
                // A non-null controller must be a d1_2, or the cast throws ClassCastException
                // before any navigation happens.
                if (controller != null) {
                    ((d1_2) controller).a();
                }
                // The page title and flags are fixed arguments to buildWebViewUrl; the result is
                // handed to NavigationHelper.
                NavigationHelper.navigateTo(WebViewUrls.INSTANCE.buildWebViewUrl("http://www.site.example/terms", "用户协议", true, "", ""));
                return unit;
            case 1:
            case 3:
            default:
                b2_2 controller2 = this.onOpen;
                if (controller2 != null) {
                    ((d1_2) controller2).a();
                }
                NavigationHelper.navigateTo(WebViewUrls.INSTANCE.buildWebViewUrl("http://www.site.example/privacy", "隐私政策", true, "", ""));
                return unit;
        }
    }
}
