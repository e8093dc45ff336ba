/*
 * Keeps oa_id_flag from a result with code 0 and a bundle; other results leave the previous value,
 * null at first.
 */
package app.oaid;

import android.os.Bundle;

import results.ResultCallback;

public final class OaIdFlagCallback extends ResultCallback {
    public volatile String oaIdFlag;

    @Override
    public final void onResult(int code, Bundle resultData) {
        if (code == 0 && resultData != null) {
            this.oaIdFlag = resultData.getString("oa_id_flag");
        }
    }
}
