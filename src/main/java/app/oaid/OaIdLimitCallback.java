/*
 * Keeps oa_id_limit_state from a result with code 0 and a bundle, where a missing key reads false;
 * other results leave the previous value.
 */
package app.oaid;

import android.os.Bundle;

import java.util.Objects;

import results.ResultCallback;

public final class OaIdLimitCallback extends ResultCallback {
    public volatile boolean limitState;

    @Override
    public final void onResult(int code, Bundle resultData) {
        Objects.toString(resultData);
        if (code == 0 && resultData != null) {
            this.limitState = resultData.getBoolean("oa_id_limit_state");
        }
    }
}
