// Stands in for the mPaaS push SDK's vendor channel kinds (com.alipay.pushsdk.data.PushOsType).
package com.alipay.pushsdk.data;

public enum PushOsType {
    HUAWEI, XIAOMI, OPPO, VIVO
}
