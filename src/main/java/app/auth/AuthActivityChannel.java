/*
 * Implements AuthChannel by forwarding the request to AssistActivity. handleActionUri ignores the
 * incoming intent, copies the given bundle into a new explicit intent, adds a fixed request code
 * and fixed flags, and starts it.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.auth2.AuthChannel;

import com.tencent.connect.common.AssistActivity;
import com.tencent.tauth.AuthActivity;

import common.OpenSdkLog;

public final class AuthActivityChannel implements AuthChannel {

    public final AuthActivity activity;

    public AuthActivityChannel(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleActionUri(Intent intent, Bundle bundle) {
        OpenSdkLog.info("openSDK_LOG.AuthActivity", "-->handleActionUri--common channel. ");
        // The wrapped activity serves as the Context both for building the intent and for starting
        // it.
        Context context = activity;
        Intent intent2 = new Intent(context, AssistActivity.class);
        intent2.putExtras(bundle);
        intent2.putExtra("key_request_code", 10114);
        intent2.setFlags(603979776);
        context.startActivity(intent2);
    }
}
