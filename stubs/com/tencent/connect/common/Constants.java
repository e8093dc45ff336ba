// Stands in for the QQ Open SDK's constants (com.tencent.connect.common.Constants): the request codes of a share's activity result.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    private Constants() {}
}
