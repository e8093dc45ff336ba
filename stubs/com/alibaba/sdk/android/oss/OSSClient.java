// Stands in for the Aliyun OSS SDK's OSSClient (no registry serves the SDK): asyncPutObject PUTs the
// file to <endpoint>/<bucket>/<key> on a worker thread, sending the STS token, and reports progress
// and the outcome to the request's callbacks.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider,
            ClientConfiguration configuration) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration;
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        Thread thread = new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                String base = endpoint.startsWith("http") ? endpoint : "https://" + endpoint;
                connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/" + request.getBucketName()
                        + "/" + request.getObjectKey()).openConnection();
                connection.setConnectTimeout(configuration.getConnectionTimeout());
                connection.setReadTimeout(configuration.getSocketTimeout());
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("x-oss-security-token", credentialProvider.getSecurityToken());
                File file = new File(request.getUploadFilePath());
                long total = file.length();
                long sent = 0;
                try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (!task.isCanceled() && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        sent += read;
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, sent, total);
                        }
                    }
                }
                int status = connection.getResponseCode();
                if (status / 100 == 2) {
                    callback.onSuccess(request, new PutObjectResult(connection.getHeaderField("ETag")));
                } else {
                    callback.onFailure(request, null, new ServiceException(status, connection.getResponseMessage()));
                }
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
        thread.start();
        return task;
    }
}
