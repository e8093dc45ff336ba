// Stands in for the Aliyun number-auth SDK's PnsReporter: whether the SDK logs.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnabled;

    public void setLoggerEnable(boolean enabled) {
        loggerEnabled = enabled;
    }
}
