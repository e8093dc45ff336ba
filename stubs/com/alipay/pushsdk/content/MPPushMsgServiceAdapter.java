// Stands in for the mPaaS push SDK's message service (com.alipay.pushsdk.content.MPPushMsgServiceAdapter); no registry serves the SDK and no push server is here, so nothing calls it.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;

public abstract class MPPushMsgServiceAdapter extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The push channel's token for this install. */
    public void onTokenReceive(String token) {}

    /** A vendor channel's token. */
    public void onChannelTokenReceive(String channelToken, PushOsType channel) {}

    /** The answer to binding a vendor token. */
    public void onChannelTokenReport(ResultBean result) {}

    /** A message; true when the app handled it itself. */
    public boolean onMessageReceive(MPPushMsg msg) {
        return false;
    }
}
