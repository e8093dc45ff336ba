package app.upload;

import app.callbacks2.OneArgCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class OssProgressListener implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Must be set before the upload reports any progress, or onProgress throws.
     */
    public OneArgCallback callback;

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        this.callback.invoke(new UploadProgress(current, total));
    }
}
