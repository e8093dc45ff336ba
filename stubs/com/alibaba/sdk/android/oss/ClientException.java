// Stands in for the Aliyun OSS SDK's ClientException (no registry serves the SDK).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) { super(message, cause); }
}
