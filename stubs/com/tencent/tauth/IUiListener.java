// Stands in for the QQ Open SDK's result listener (com.tencent.tauth.IUiListener).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    /** A warning from the SDK (the share goes on). */
    default void onWarning(int code) {}
}
