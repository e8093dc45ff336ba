/*
 * Callback for an upload's outcome: success, or an error with a message.
 */
package callback;

public interface UploadCallback {
    void onError(String message);

    void onSuccess();
}
