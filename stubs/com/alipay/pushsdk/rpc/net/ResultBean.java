// Stands in for the mPaaS push SDK's server answer (com.alipay.pushsdk.rpc.net.ResultBean).
package com.alipay.pushsdk.rpc.net;

public class ResultBean {
    public boolean success;
}
