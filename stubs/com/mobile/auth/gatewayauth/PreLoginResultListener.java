// Stands in for the Aliyun number-auth SDK's prefetch callback
// (com.mobile.auth.gatewayauth.PreLoginResultListener); no registry serves the SDK.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
