/*
 * Forwards each OSS upload progress event to callback as an UploadProgress of bytes sent and total
 * bytes. The callback must be set before the upload reports any progress.
 */
package app.upload;

import kotlin.jvm.functions.Function1;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class OssProgressListener implements OSSProgressCallback<PutObjectRequest> {
    public Function1 callback;

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        this.callback.invoke(new UploadProgress(current, total));
    }
}
