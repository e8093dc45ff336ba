// Stands in for the mPaaS push SDK's message (com.alipay.pushsdk.data.MPPushMsg): its id, title and content.
package com.alipay.pushsdk.data;

public class MPPushMsg {
    public String id;
    public String title;
    public String content;

    @Override
    public String toString() {
        return "MPPushMsg{id=" + id + ", title=" + title + ", content=" + content + "}";
    }
}
