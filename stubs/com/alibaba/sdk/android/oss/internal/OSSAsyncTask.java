// Stands in for the Aliyun OSS SDK's OSSAsyncTask (no registry serves the SDK): cancel stops the transfer.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;

    public void cancel() { canceled = true; }

    public boolean isCanceled() { return canceled; }
}
