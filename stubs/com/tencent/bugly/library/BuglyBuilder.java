// Stands in for the Bugly SDK's init settings (com.tencent.bugly.library.BuglyBuilder).
package com.tencent.bugly.library;

public class BuglyBuilder {
    public final String appId;
    public final String appKey;
    public String serverHostType;
    public String appVersion;
    public String buildNumber;
    public String deviceModel;
    public String appVersionType;
    public int logLevel;

    public BuglyBuilder(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setServerHostType(String serverHostType) {
        this.serverHostType = serverHostType;
    }
}
