// Stands in for the Aliyun OSS SDK's ServiceException (no registry serves the SDK): an error answer of the server.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(int statusCode, String message) { super(statusCode + " " + message); }
}
